/*
 * Checks the goods detail screen, opened by content_id, and how its like and buy buttons are
 * gated. Liking needs a signed-in user. Buying needs a user and then a real-name flag: flag 1
 * leads to the real-name form (BuyAcitivity) and flag 2 to the checkout, which receives the price,
 * the title and a picture URL as extras. The last test copies a goods record without pictures into
 * the server table to cover an empty picture list.
 */
package com.tellerel.core.activities.kezi.ui.activity;

import android.content.Intent;
import android.view.View;

import com.core.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sackcentury.shinebuttonlib.ShineButton;
import com.tellerel.core.activities.kezi.KeziTest;
import com.tellerel.core.shanyun.activity.BuyGameAiWanActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class GoodsContentActivityTest extends KeziTest {

    private static GoodsContentActivity detail(String id) {
        // Reading a picture row first holds the helper until the loaded data is in place for
        // callers.
        GoodsContentActivity activity = start(GoodsContentActivity.class, "content_id", id);
        row(activity.findViewById(R.id.img_recycler), 2, 1);
        return activity;
    }

    @Test
    public void detail_showsTheGoodsAndItsPictures() {
        View screen = detail("2").getWindow().getDecorView();
        assertEquals("和平精英 高段位账号", text(screen, R.id.title_top));
        assertEquals("400", text(screen, R.id.new_price));
        assertEquals("安卓微信区", text(screen, R.id.game_region));
        assertEquals("此账号已创建237天，累计充值500.00元", text(screen, R.id.create_days));
        assertEquals("和平精英账号出售", text(screen, R.id.because_title));
    }

    @Test
    public void like_needsLogin_thenMarksAFavourite() {
        detail("3").findViewById(R.id.bt_like).performClick();
        assertStarted(LoginTjhActivity.class);

        signIn("1001", "13800000001", "1");
        detail("3").findViewById(R.id.bt_like).performClick();
        awaitToast("收藏成功");
        // Each call to detail opens a new screen, so this checked state comes from the saved
        // favourite, not from the earlier tap.
        assertTrue(((ShineButton) detail("3").findViewById(R.id.bt_like)).isChecked());
    }

    @Test
    public void buy_isGatedOnLoginAndRealName_thenPaysThePrice() {
        GoodsContentActivity activity = detail("2");
        activity.findViewById(R.id.go_bye).performClick();
        assertStarted(LoginTjhActivity.class);
        signIn("1001", "13800000001", "1");
        activity.findViewById(R.id.go_bye).performClick();
        assertStarted(BuyAcitivity.class);
        // Signing in again with flag 2 marks the user as verified, so the same button now reaches
        // the checkout.
        signIn("1001", "13800000001", "2");
        activity.findViewById(R.id.go_bye).performClick();
        Intent buy = assertStarted(BuyGameAiWanActivity.class);
        assertEquals("400", buy.getStringExtra("price"));
        assertEquals("和平精英账号出售", buy.getStringExtra("titles"));
        assertEquals("https://img.store.example/shot2_1.png", buy.getStringExtra("img"));
    }

    @Test
    public void buy_withTheRealNameFlagUnsaved_opensTheRealNameForm() {
        GoodsContentActivity activity = detail("2");
        // A null flag behaves like flag 1: the real-name form opens, not the checkout.
        signIn("1001", "13800000001", null);
        activity.findViewById(R.id.go_bye).performClick();
        assertStarted(BuyAcitivity.class);
    }

    @Test
    public void buy_goodsWithoutPictures_opensTheCheckout() {
        JsonObject bare = server.find("kezi_goods", "id", "2").deepCopy();
        bare.addProperty("id", "8");
        bare.add("images", new JsonArray());
        server.table("kezi_goods").add(bare);
        signIn("1001", "13800000001", "2");
        GoodsContentActivity activity = start(GoodsContentActivity.class, "content_id", "8");
        await(() -> "和平精英账号出售".equals(text(activity.getWindow().getDecorView(), R.id.because_title)));
        activity.findViewById(R.id.go_bye).performClick();
        // With an empty images array, the img extra is an empty string rather than absent.
        assertEquals("", assertStarted(BuyGameAiWanActivity.class).getStringExtra("img"));
        // Removes the copied record so that later reads of the table see only the original
        // records.
        server.table("kezi_goods").remove(bare);
    }
}
