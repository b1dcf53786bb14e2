/*
 * Drives the home recommendation feed inside LaunchActivity against the test server's stored JSON.
 * It checks which section view types the server data produces and where taps on rows lead. Each
 * test calls openHome to build LaunchActivity and wait for an expected section count, then uses
 * tap to click a view and read back the Intent it started. The @Before hook makes the huodong
 * block visible in the shared server store before any activity is built, so the full feed has 16
 * sections; the refresh test hides it again and expects 15.
 */
package com.tellerel.core.fragments.v3;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.core.R;
import com.core.GameBoxTest;
import com.google.android.material.tabs.TabLayout;
import com.gushenge.core.data.UserManager;
import com.tellerel.core.activities.BrowserActivity;
import com.tellerel.core.activities.GameDetailNewActivity;
import com.tellerel.core.activities.HomeContentActivity;
import com.tellerel.core.activities.HomeContentTwoActivity;
import com.tellerel.core.activities.LaunchActivity;
import com.tellerel.core.activities.LoginActivity;
import com.tellerel.core.activities.PointsMallActivity;
import com.tellerel.core.activities.ShareActivity;
import com.tellerel.core.activities.VouchersActivity;
import com.tellerel.core.utils.GameRouter;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class HomeRecomNewFragmentTest extends GameBoxTest {

    /**
     * Set by openHome, so each test must call openHome before it touches launch or feed.
     */
    private LaunchActivity launch;
    private RecyclerView feed;

    /**
     * Runs before every test so that the huodong section is part of the first load; a test that
     * wants it hidden changes the store after openHome.
     */
    @Before
    public void huodongShown() {
        server.store.getAsJsonObject("gamebox_home").getAsJsonObject("huodong").addProperty("is_view", true);
    }

    /**
     * Fully sets up LaunchActivity, then waits until the adapter reports exactly the given number
     * of sections, so the assertions never run against a half-filled list.
     */
    private void openHome(int sections) {
        launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        feed = launch.findViewById(R.id.rvRecomNew);
        await(() -> feed.getAdapter().getItemCount() == sections);
    }

    /**
     * Clicks the view and returns the Intent that the click started, as reported by awaitStarted.
     */
    private Intent tap(View v) {
        v.performClick();
        return awaitStarted();
    }

    @Test
    public void feed_buildsSectionsFromTheServerAndRefreshReloads() throws Exception {
        openHome(16);
        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < 16; i++) types.add(feed.getAdapter().getItemViewType(i));
        // This is the adapter's section order; index 4, type 19, is the huodong row checked next.
        assertEquals(List.of(0, 6, 20, 7, 19, 5, 11, 17, 10, 16, 15, 9, 14, 13, 8, 12), types);
        View huodong = row(feed, 4);
        assertEquals("返利与充值折扣", text(huodong, R.id.game_content));

        // Hiding huodong in the store only matters on the next fetch, so the feed keeps 16 rows
        // until refresh runs.
        server.store.getAsJsonObject("gamebox_home").getAsJsonObject("huodong").addProperty("is_view", false);
        SwipeRefreshLayout pull = launch.findViewById(R.id.srlRoot);
        // Reads the private mListener field by reflection so that onRefresh can be fired directly,
        // reaching the same callback a pull gesture would; if SwipeRefreshLayout renames that
        // field, this line fails.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
        // One section fewer, 16 down to 15, is the dropped huodong row; isRefreshing returning
        // false shows that the reload cleared the spinner.
        await(() -> feed.getAdapter().getItemCount() == 15);
        assertFalse(pull.isRefreshing());
    }

    @Test
    public void welfareEntries_openVouchersPromotionsMallSignedPageAndShare() {
        openHome(16);
        // Row 1 holds a nested horizontal strip, and its children are the welfare entries tapped
        // by index below.
        RecyclerView strip = row(feed, 1).findViewById(R.id.banner_recycler);
        Intent vouchers = tap(row(strip, 0));
        assertEquals(VouchersActivity.class.getName(), vouchers.getComponent().getClassName());
        // The vouchers entry passes an empty gid rather than leaving the extra out.
        assertEquals("", vouchers.getStringExtra("gid"));
        Intent gm = tap(row(strip, 1));
        assertEquals(HomeContentActivity.class.getName(), gm.getComponent().getClassName());
        assertEquals("8", gm.getStringExtra("type"));
        assertEquals("送真充卡", tap(row(strip, 2)).getStringExtra("title"));
        assertEquals(PointsMallActivity.class.getName(), tap(row(strip, 3)).getComponent().getClassName());
        // Entry 4 depends on login: before login() it routes to LoginActivity, and after it to
        // BrowserActivity.
        assertEquals(LoginActivity.class.getName(), tap(row(strip, 4)).getComponent().getClassName());

        login();
        Intent card = tap(row(strip, 4));
        assertEquals(BrowserActivity.class.getName(), card.getComponent().getClassName());
        Uri url = Uri.parse(card.getStringExtra("url"));
        String token = UserManager.INSTANCE.getToken();
        assertEquals(token, url.getQueryParameter("token"));
        // sign must equal md5 of token, then the t query value, then the fixed salt, joined in
        // that order; changing the order or the salt on either side breaks the match.
        assertEquals(GameRouter.INSTANCE.md5(token + url.getQueryParameter("t") + "YOUR_SIGN_SALT"), url.getQueryParameter("sign"));
        assertEquals(ShareActivity.class.getName(), tap(row(strip, 5)).getComponent().getClassName());
    }

    @Test
    public void bannersAndGames_openPromotionPagesAndDetails() {
        openHome(16);
        // Row 3's inner list; position 1 is the game whose gid is 102.
        RecyclerView top = row(feed, 3).findViewById(R.id.tuijian_recycler);
        Intent game = tap(row(top, 1).findViewById(R.id.linear_game));
        assertEquals(GameDetailNewActivity.class.getName(), game.getComponent().getClassName());
        assertEquals("102", game.getStringExtra("gid"));
        // The row 4 banner, which is huodong, opens HomeContentTwoActivity with type 11, while the
        // row 2 banner opens HomeContentActivity with type 12.
        Intent two = tap(row(feed, 4).findViewById(R.id.banner_img));
        assertEquals(HomeContentTwoActivity.class.getName(), two.getComponent().getClassName());
        assertEquals("11", two.getStringExtra("type"));
        Intent page = tap(row(feed, 2).findViewById(R.id.banner_img));
        assertEquals(HomeContentActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("12", page.getStringExtra("type"));
        RecyclerView cards = row(feed, 14).findViewById(R.id.kapai_recycler);
        // The card list in row 14 gets its adapter later than the outer feed, so the test waits
        // for both the adapter and its two items before tapping.
        await(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 2);
        assertEquals("101", tap(row(cards, 0).findViewById(R.id.linear_game)).getStringExtra("gid"));
    }

    @Test
    public void banner_backOnTheHomeTabShowsItsSlidesAgain() {
        openHome(16);
        TabLayout tabs = launch.findViewById(R.id.launch_tabs);
        // Selects tab 1, then 2, then 1, then back to 0, so the home banner must show its slides
        // again after being left.
        for (int i : new int[]{1, 2, 1, 0}) tabs.getTabAt(i).select();
        ViewGroup banner = row(launch.findViewById(R.id.rvRecomNew), 0).findViewById(R.id.banner);
        // The banner's first child is cast to ViewPager2, and that pager's own first child is the
        // RecyclerView holding the pages.
        ViewPager2 pages = (ViewPager2) banner.getChildAt(0);
        await(() -> pages.getAdapter() != null && pages.getAdapter().getItemCount() == 2);
        pass(50);
        RecyclerView shown = (RecyclerView) pages.getChildAt(0);
        assertEquals("101", tap(shown.findViewHolderForAdapterPosition(0).itemView).getStringExtra("gid"));
    }
}
