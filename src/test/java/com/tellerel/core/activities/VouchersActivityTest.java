/*
 * Drives VouchersActivity against the test server and checks what a voucher's claim button does.
 * `open` builds the screen for one game id and waits for the voucher list. `background` reads
 * which drawable resource a view's background was made from. The first test claims a voucher while
 * logged in. It then reopens the screen to check that the grey state comes back from the server
 * and that a second claim is refused. The second test checks that a logged-out claim is refused
 * and the button keeps its normal look.
 */
package com.tellerel.core.activities;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.core.R;
import com.core.GameBoxTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class VouchersActivityTest extends GameBoxTest {

    /**
     * The game id is passed as the "gid" extra. The adapter is attached only once the list has
     * loaded, so callers always get a filled list.
     */
    private static RecyclerView open(String gid) {
        VouchersActivity vouchers = Robolectric.buildActivity(VouchersActivity.class, new Intent().putExtra("gid", gid)).setup().get();
        RecyclerView list = vouchers.findViewById(R.id.vouch_recycler);
        await(() -> list.getAdapter() != null);
        return list;
    }

    /**
     * Compares resource ids, not pixels. The assertions below therefore hold only while the button
     * backgrounds are set from drawable resources.
     */
    private static int background(View v) {
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    @Test
    public void claim_greysTheVoucherAndShowsTheServersMessage() {
        login();
        RecyclerView list = open("101");
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("满30可用", text(row(list, 1), R.id.money_use));
        TextView claim = row(list, 1).findViewById(R.id.get_vouch);
        claim.performClick();
        await(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.drawable.bg_ovechers_jianbian_gray, background(claim));
        assertNotNull(server.find("gamebox_claims", "account", "player", "id", "v2"));

        // A freshly built activity shows that the grey state is reloaded from the server's claim
        // record and not just kept by the old screen.
        TextView again = row(open("101"), 1).findViewById(R.id.get_vouch);
        assertEquals(R.drawable.bg_ovechers_jianbian_gray, background(again));
        again.performClick();
        await(() -> "您已领取过该代金券".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void claim_loggedOutIsRefusedAndStaysOpen() {
        // An empty gid lists three vouchers here, against two for game 101.
        RecyclerView list = open("");
        assertEquals(3, list.getAdapter().getItemCount());
        TextView claim = row(list, 0).findViewById(R.id.get_vouch);
        claim.performClick();
        await(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.drawable.bg_ovechers_jianbian, background(claim));
    }
}
