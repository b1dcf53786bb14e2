/*
 * Opens the listing screen for a gid held by the test server, then checks what the screen shows
 * and where its buy button leads. The open helper writes the signed-in account and the real-name
 * flag shiming into users_info before building the activity, so each case fixes both the listing
 * and the buyer's state. It then waits for the title to fill from the server.
 */
package com.tellerel.core.shanyun.activity;

import android.app.Application;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.core.R;
import com.core.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class GameContentAiWanActivityTest extends ServerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * gid picks the listing on the test server; shiming is stored as a string, "1" for a buyer who
     * passes and "0" for one sent to real-name entry.
     */
    private GameContentAiWanActivity open(String gid, String shiming) {
        app.getSharedPreferences("users_info", 0).edit().putString("uname", "aiwan01").putString("shiming", shiming).commit();
        GameContentAiWanActivity activity = Robolectric.buildActivity(GameContentAiWanActivity.class,
                new Intent(app, GameContentAiWanActivity.class).putExtra("gid", gid)).setup().get();
        // The title stays empty until the server reply arrives, so a non-empty title marks the
        // page as loaded.
        await(() -> ((TextView) activity.findViewById(R.id.title_top)).getText().length() > 0);
        return activity;
    }

    @Test
    public void listing_showsTheServersAndBuyOpensCheckout() {
        GameContentAiWanActivity activity = open("1", "1");
        assertEquals("剑侠传说", ((TextView) activity.findViewById(R.id.title_top)).getText().toString());
        assertEquals("双线一区", ((TextView) activity.findViewById(R.id.game_region)).getText().toString());
        // Here the currency sign follows the number, while the checkout screen puts it first.
        assertEquals("88￥", ((TextView) activity.findViewById(R.id.new_price)).getText().toString());
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.img_recycler)).getAdapter().getItemCount());
        // Checkout receives the raw title, image URL and price, without the sign;
        // BuyGameAiWanActivity adds the sign itself.
        activity.findViewById(R.id.go_buy).performClick();
        Intent buy = awaitStarted();
        assertEquals(BuyGameAiWanActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("满级战士小号", buy.getStringExtra("titles"));
        assertEquals("http://shop.example/img/1.png", buy.getStringExtra("img"));
        assertEquals("88", buy.getStringExtra("price"));
    }

    @Test
    public void soldListingIsClosed_unverifiedBuyerGoesToRealName() {
        // Listing 2 is sold on the server, so its button is relabelled and disabled but stays in
        // place.
        Button sold = open("2", "1").findViewById(R.id.go_buy);
        assertEquals("该角色已售出", sold.getText().toString());
        assertFalse(sold.isEnabled());

        GameContentAiWanActivity activity = open("1", "0");
        activity.findViewById(R.id.go_buy).performClick();
        Intent realName = awaitStarted();
        assertEquals(ShiMingWanActivity.class.getName(), realName.getComponent().getClassName());
        // The real-name screen gets type 1, and the listing screen finishes itself instead of
        // staying on the back stack.
        assertEquals(1, realName.getIntExtra("type", 0));
        assertTrue(activity.isFinishing());
    }
}
