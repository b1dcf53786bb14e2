/*
 * Opens HomeContentTwoActivity for type 11 and switches between its two lists. The left button's
 * list has two games and the right button's list has one. The selected button takes an orange
 * background while the other turns white, and tapping a row starts a page carrying that game's
 * gid.
 */
package com.tellerel.core.activities;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.core.R;
import com.core.GameBoxTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class HomeContentTwoActivityTest extends GameBoxTest {

    @Test
    public void rebateAndRechargeTabs_switchListsAndColours() {
        HomeContentTwoActivity page = Robolectric.buildActivity(HomeContentTwoActivity.class,
                new Intent().putExtra("type", "11").putExtra("title", "充值优惠")).setup().get();
        RecyclerView games = page.findViewById(R.id.game_recyclerviews);
        // The left list shows first and must hold both rows before row 0 is read.
        await(() -> games.getAdapter() != null && games.getAdapter().getItemCount() == 2);
        TextView left = page.findViewById(R.id.leftBtn), right = page.findViewById(R.id.rightBtn);
        assertEquals("返利游戏", left.getText().toString());
        assertEquals("1200人在玩", text(row(games, 0), R.id.tvGameNum));

        right.performClick();
        // The same RecyclerView is reused, so a count of 1 shows that the right list has replaced
        // the left one.
        await(() -> games.getAdapter().getItemCount() == 1);
        assertEquals("860人在玩", text(row(games, 0), R.id.tvGameNum));
        // 0xFFFF6A00 marks the selected button and 0xFFFFFFFF marks the other.
        assertEquals(0xFFFF6A00, ((ColorDrawable) right.getBackground()).getColor());
        assertEquals(0xFFFFFFFF, ((ColorDrawable) left.getBackground()).getColor());
        row(games, 0).performClick();
        assertEquals("102", awaitStarted().getStringExtra("gid"));
    }
}
