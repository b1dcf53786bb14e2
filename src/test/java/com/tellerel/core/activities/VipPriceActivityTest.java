/*
 * Opens VipPriceActivity for game 101. It checks that the gid extra is copied to UserManager, that
 * the price list has three rows with VIP3 at 98元 last, and that the two tabs read in the order
 * shown.
 */
package com.tellerel.core.activities;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.core.R;
import com.core.GameBoxTest;
import com.google.android.material.tabs.TabLayout;
import com.gushenge.core.data.UserManager;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class VipPriceActivityTest extends GameBoxTest {

    @Test
    public void vipPrices_ofTheGameOfTheExtra() {
        VipPriceActivity page = Robolectric.buildActivity(VipPriceActivity.class, new Intent().putExtra("gid", "101")).setup().get();
        assertEquals("101", UserManager.INSTANCE.getGid());
        RecyclerView prices = page.findViewById(R.id.vip_recycler);
        // The wait is for all three rows, because row 2 is read.
        await(() -> prices.getAdapter() != null && prices.getAdapter().getItemCount() == 3);
        assertEquals("VIP3", text(row(prices, 2), R.id.dengji));
        assertEquals("98元", text(row(prices, 2), R.id.price_vip));
        TabLayout tabs = page.findViewById(R.id.tabs_vip);
        assertEquals("活动攻略", tabs.getTabAt(0).getText().toString());
        assertEquals("VIP价格", tabs.getTabAt(1).getText().toString());
    }
}
