/*
 * Opens HomeContentActivity with a promotion type and a title. Type 8 lists two games under a
 * banner whose text and background colour are checked, and tapping a game starts a page carrying
 * its gid. Type 7 shows only the server's message as a toast.
 */
package com.tellerel.core.activities;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;

import androidx.recyclerview.widget.RecyclerView;

import com.core.R;
import com.core.GameBoxTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

public class HomeContentActivityTest extends GameBoxTest {

    /**
     * The title extra appears in the title bar, and the type extra chooses which promotion is
     * loaded.
     */
    private static HomeContentActivity open(String type, String title) {
        return Robolectric.buildActivity(HomeContentActivity.class,
                new Intent().putExtra("type", type).putExtra("title", title)).setup().get();
    }

    @Test
    public void promotionPage_showsItsTypesGames() {
        HomeContentActivity page = open("8", "GM特权");
        RecyclerView games = page.findViewById(R.id.game_recyclerview);
        // The wait is for both rows, because row(games, 1) reads the second one.
        await(() -> games.getAdapter() != null && games.getAdapter().getItemCount() == 2);
        assertEquals("GM特权", text(page.findViewById(R.id.titleView), R.id.tvTitle));
        assertEquals("GM特权：上线送满级VIP", text(page.findViewById(R.id.lin_bk), R.id.title_content));
        // 0xFFFFF3E0 is the opaque banner colour expected for type 8.
        assertEquals(0xFFFFF3E0, ((ColorDrawable) page.findViewById(R.id.lin_bk).getBackground()).getColor());
        assertEquals("三国战纪", text(row(games, 1), R.id.game_name));
        row(games, 1).performClick();
        assertEquals("102", awaitStarted().getStringExtra("gid"));
    }

    @Test
    public void promotionPage_unknownTypeShowsTheServersMessage() {
        open("7", "旧活动");
        await(() -> "活动已结束".equals(ShadowToast.getTextOfLatestToast()));
    }
}
