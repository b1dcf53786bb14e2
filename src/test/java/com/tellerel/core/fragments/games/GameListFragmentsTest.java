/*
 * Checks three game list tabs of the launch screen: upcoming games, games grouped by release day,
 * and games ranked by score. The tab helper builds the launch screen, selects a tab, finds that
 * tab's fragment and waits until its list has an adapter. opensGame taps a row and checks that the
 * game detail screen starts with the row's gid. Other tests rebind a row with another game's data
 * to check that its views are reset, or switch tabs before replies arrive.
 */
package com.tellerel.core.fragments.games;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.core.GameBoxTest;
import com.core.R;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.tellerel.core.activities.GameDetailNewActivity;
import com.tellerel.core.activities.LaunchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class GameListFragmentsTest extends GameBoxTest {

    /** The list of the launch screen's tab showing page, once its rows have arrived. */
    private static RecyclerView tab(int index, Class<? extends Fragment> page, int listId) {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        ((TabLayout) launch.findViewById(R.id.launch_tabs)).getTabAt(index).select();
        pass(50);
        // All fragments of the screen are searched and the first of the given class is taken; get
        // fails the test if there is none.
        Fragment shown = launch.getSupportFragmentManager().getFragments().stream().filter(page::isInstance).findFirst().get();
        RecyclerView list = shown.requireView().findViewById(listId);
        // The adapter is set only once rows arrive, as the no-upcoming test shows, so its presence
        // marks the data as loaded.
        await(() -> list.getAdapter() != null);
        return list;
    }

    /** Lets the app's requests answer, in real time. */
    private static void idle(int millis) {
        long end = System.currentTimeMillis() + millis;
        await(() -> System.currentTimeMillis() > end);
    }

    private static void opensGame(View row, String gid) {
        row.performClick();
        Intent detail = awaitStarted();
        assertEquals(GameDetailNewActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(gid, detail.getStringExtra("gid"));
    }

    @Test
    public void upcomingGames_listTheGamesYetToComeOut() {
        RecyclerView list = tab(1, SubscribeGameFragment.class, R.id.subGameRv);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("仙剑奇缘", text(row(list, 0), R.id.game_name));
        assertEquals("2027-01-05", text(row(list, 0), R.id.game_time));
        // The second upcoming game has no video, so its image view is hidden.
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.image).getVisibility());
        opensGame(row(list, 1), "104");
    }

    @Test
    public void upcomingGames_noneComingShowsNoList() {
        JsonArray games = server.table("gamebox_games").deepCopy();
        // Blanking the shoufa field of every game leaves the upcoming tab with nothing to list;
        // the deep copy made first is put back in the finally block.
        for (JsonElement g : server.table("gamebox_games")) g.getAsJsonObject().addProperty("shoufa", "");
        try {
            LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
            RecyclerView list = launch.findViewById(R.id.subGameRv);
            // A null adapter is also the state before any reply arrives, so the test waits real
            // time instead of waiting for a condition.
            idle(1500);
            assertNull(list.getAdapter());
        } finally {
            server.store.add("gamebox_games", games);
        }
    }

    @Test
    public void upcomingGames_recycledRowShowsTheVideoAndTagsOfItsGame() {
        RecyclerView list = tab(1, SubscribeGameFragment.class, R.id.subGameRv);
        View oneTagNoVideo = row(list, 1);
        // Binds game 0 into the holder of row 1, which had no video and one tag. The bind must
        // turn the image and bq2 views back on rather than keep the old state.
        list.getAdapter().bindViewHolder(list.getChildViewHolder(oneTagNoVideo), 0);
        assertEquals(View.VISIBLE, oneTagNoVideo.findViewById(R.id.image).getVisibility());
        assertEquals(View.VISIBLE, oneTagNoVideo.findViewById(R.id.bq2).getVisibility());
        assertEquals("仙侠", text(oneTagNoVideo, R.id.bq2));
    }

    @Test
    public void upcomingGames_leftBeforeTheyArrive() {
        TabLayout tabs = Robolectric.buildActivity(LaunchActivity.class).setup().get().findViewById(R.id.launch_tabs);
        // Tabs are switched before their replies come in; the test has no assertions and fails
        // only if a late reply throws.
        for (int i : new int[]{1, 2, 3}) tabs.getTabAt(i).select();
        idle(1500);
        tabs.getTabAt(2).select();
        tabs.getTabAt(3).select();
        idle(1500);
    }

    @Test
    public void todaysGames_groupedByDayNewestFirst() {
        RecyclerView days = tab(2, TodayGameFragment.class, R.id.topGameRv);
        // Days run newest first, so 2026-12-18 comes before 2026-12-17.
        assertEquals("2026-12-18", text(row(days, 0), R.id.shoufaTime));
        assertEquals("2026-12-17", text(row(days, 1), R.id.shoufaTime));
        // Each day row holds its own nested list of that day's games.
        RecyclerView games = row(days, 0).findViewById(R.id.gameContentRv);
        assertEquals(2, games.getAdapter().getItemCount());
        opensGame(row(games, 1), "103");
    }

    @Test
    public void todaysGames_recycledRowShowsEveryTagOfItsGame() {
        RecyclerView games = row(tab(2, TodayGameFragment.class, R.id.topGameRv), 0).findViewById(R.id.gameContentRv);
        View twoTags = row(games, 1);
        // Row 1 is rebound with the game at position 0, whose bq3 view must become visible with
        // its text.
        games.getAdapter().bindViewHolder(games.getChildViewHolder(twoTags), 0);
        assertEquals(View.VISIBLE, twoTags.findViewById(R.id.bq3).getVisibility());
        assertEquals("返利", text(twoTags, R.id.bq3));
    }

    @Test
    public void todaysGames_leftBeforeTheyArrive() {
        TabLayout tabs = Robolectric.buildActivity(LaunchActivity.class).setup().get().findViewById(R.id.launch_tabs);
        tabs.getTabAt(1).select();
        tabs.getTabAt(0).select();
        idle(1500);
    }

    @Test
    public void topGames_rankedByScore() {
        RecyclerView list = tab(3, TopGameFragment.class, R.id.topGameRv);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("西游降魔录", text(row(list, 0), R.id.game_name));
        // The desc line joins the score and its unit, two spaces and the category.
        assertEquals("8.9分  角色扮演", text(row(list, 1), R.id.desc));
        opensGame(row(list, 2), "102");
    }

    @Test
    public void topGames_noneRankedShowsAnEmptyList() {
        JsonArray games = server.table("gamebox_games").deepCopy();
        server.store.add("gamebox_games", new JsonArray());
        try {
            // An empty games table still yields an adapter with zero items, unlike the upcoming
            // tab, which sets no adapter.
            assertEquals(0, tab(3, TopGameFragment.class, R.id.topGameRv).getAdapter().getItemCount());
        } finally {
            server.store.add("gamebox_games", games);
        }
    }

    @Test
    public void topGames_recycledRowShowsEveryTagOfItsGame() {
        RecyclerView list = tab(3, TopGameFragment.class, R.id.topGameRv);
        View oneTag = row(list, 3);
        // Row 3 had a single tag, so rebinding it with game 0 must show both the bq2 and bq3
        // views.
        list.getAdapter().bindViewHolder(list.getChildViewHolder(oneTag), 0);
        assertEquals(View.VISIBLE, oneTag.findViewById(R.id.bq2).getVisibility());
        assertEquals(View.VISIBLE, oneTag.findViewById(R.id.bq3).getVisibility());
        assertEquals("返利", text(oneTag, R.id.bq3));
    }
}
