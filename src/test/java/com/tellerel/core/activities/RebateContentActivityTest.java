/*
 * Walks from the rebate offers of game 101 to one offer's tiers. Tapping the first of the two
 * offers must start an intent with fid r1. That same intent then builds RebateContentActivity,
 * whose second tier row shows ￥500 and its reward.
 */
package com.tellerel.core.activities;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.core.R;
import com.core.GameBoxTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class RebateContentActivityTest extends GameBoxTest {

    @Test
    public void rebateTiers_ofTheOfferChosenOnTheGamesRebates() {
        RebateActivity offers = Robolectric.buildActivity(RebateActivity.class, new Intent().putExtra("gid", "101")).setup().get();
        RecyclerView list = offers.findViewById(R.id.game_list);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        row(list, 0).performClick();
        Intent chosen = awaitStarted();
        assertEquals("r1", chosen.getStringExtra("fid"));

        // Reusing the captured intent means the tier page gets exactly the extras that the offer
        // list sent.
        RebateContentActivity tiers = Robolectric.buildActivity(RebateContentActivity.class, chosen).setup().get();
        RecyclerView rows = tiers.findViewById(R.id.rebate_recycler);
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        assertEquals("￥500", text(row(rows, 1), R.id.dengji));
        assertEquals("充值送：元宝x6000", text(row(rows, 1), R.id.price_vip));
    }
}
