/*
 * Exercises the welfare screens (privileges, first recharge, trial play, share and the save-money
 * card) against the test server as a logged-in player. `start` logs in before building a screen.
 * `list` waits for a RecyclerView's adapter. The await helpers wait for a toast or for a row's
 * text, so each step goes on only after the server's answer has reached the UI. Some tests grow
 * the server's store or read records from it. The rows they add are removed in finally blocks,
 * even when an assertion fails.
 */
package com.tellerel.core.activities;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.core.GameBoxTest;
import com.core.R;
import com.core.binding.ScreenDataBindingBase;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import app.shared.core.pay.PaymentStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class WelfareActivitiesTest extends GameBoxTest {

    /**
     * `login()` runs before the activity is built, so the screen sees the logged-in state during
     * setup.
     */
    private static <T extends Activity> T start(Class<T> screen) {
        login();
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static RecyclerView list(Activity screen, int id) {
        RecyclerView list = screen.findViewById(id);
        await(() -> list.getAdapter() != null);
        return list;
    }

    /**
     * Reads the first item of the primary clip. If nothing was copied there is no clip and this
     * line throws, so a missing copy fails the test here.
     */
    private static String clip(Activity screen) {
        return ((ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    private static void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void awaitText(RecyclerView list, int row, int id, String text) {
        await(() -> text.equals(text(row(list, row), id)));
    }

    /**
     * The click must start GameDetailNewActivity with the row's game id as "gid". `awaitStarted`
     * returns the next intent the app starts.
     */
    private static void assertOpensGame(View row, String gid) {
        row.performClick();
        Intent detail = awaitStarted();
        assertEquals(GameDetailNewActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(gid, detail.getStringExtra("gid"));
    }

    /** Rows of the games 101, 102 and 104 in turn (three tags, two, one), scrolled down and back up. */
    private static void assertTagsOfRecycledRows(Class<? extends Activity> screen, int id, JsonArray rows) {
        // Appends twelve copies of the first row, with ids tags2 to tags13, whose gid follows i %
        // 3. For example, i=3 gives 101, i=4 gives 102 and i=5 gives 104. Rows 0 and 1 must
        // already belong to 101 and 102 so that the pattern holds from row 0.
        for (int i = 2; i < 14; i++) {
            JsonObject row = rows.get(0).getAsJsonObject().deepCopy();
            row.addProperty("id", "tags" + i);
            row.addProperty("gid", new String[]{"101", "102", "104"}[i % 3]);
            rows.add(row);
        }
        try {
            RecyclerView list = list(start(screen), id);
            // Walking from row 13 back to row 0 scrolls the list down and then up again, so rows
            // are bound into recycled holders. A holder that kept an earlier game's tag visibility
            // would miscount. For example, row 4 is game 102 and expects 3 - 1 = 2 visible tags.
            for (int i = 13; i >= 0; i--) {
                View row = row(list, i);
                int shown = 0;
                for (int tag : new int[]{R.id.bq1, R.id.bq2, R.id.bq3}) {
                    if (row.findViewById(tag).getVisibility() == View.VISIBLE) shown++;
                }
                assertEquals("row " + i, 3 - i % 3, shown);
            }
        } finally {
            while (rows.size() > 2) rows.remove(2);
        }
    }

    @Test
    public void privilegesAndFirstRecharge_recycledRowsShowTheirGamesTags() {
        // Each screen's array is changed in place in the server store, so both calls share the
        // same helper and cleanup.
        assertTagsOfRecycledRows(TeQuanActivity.class, R.id.game_recyclerview, server.store.getAsJsonObject("welfare_tequan").getAsJsonArray("lb_list"));
        assertTagsOfRecycledRows(ShouChongActivity.class, R.id.gameRecyclerview, server.store.getAsJsonObject("welfare_shouchong").getAsJsonArray("game_list"));
    }

    @Test
    public void privileges_claimCopiesTheCodeThenCopyAgain() {
        TeQuanActivity screen = start(TeQuanActivity.class);
        RecyclerView packs = list(screen, R.id.game_recyclerview);
        assertEquals("领取", text(row(packs, 0), R.id.btnLingqu));
        // The first click claims the pack: the button switches to the copy label and the code
        // lands on the clipboard. A second click only copies again and shows a toast.
        row(packs, 0).findViewById(R.id.btnLingqu).performClick();
        awaitText(packs, 0, R.id.btnLingqu, "复制");
        assertEquals("XYVIP-8K2M", clip(screen));
        row(packs, 0).findViewById(R.id.btnLingqu).performClick();
        awaitToast("礼包码已复制,请进入游戏使用");
        // Row 1's pack has none left, so claiming only toasts. Clicking the row itself still opens
        // game 102.
        row(packs, 1).findViewById(R.id.btnLingqu).performClick();
        awaitToast("礼包已领完");
        assertOpensGame(row(packs, 1), "102");
    }

    @Test
    public void trialPlay_acceptATaskThenClaimItsReward() {
        RecyclerView tasks = list(start(TryGameActivity.class), R.id.taskRv);
        assertEquals("领任务", text(row(tasks, 0), R.id.getTry));
        // Accepting task s1 must both relabel the button and write a take record on the server.
        row(tasks, 0).findViewById(R.id.getTry).performClick();
        awaitText(tasks, 0, R.id.getTry, "进行中");
        assertNotNull(server.find("welfare_trial_takes", "account", "player", "id", "s1"));
        assertEquals("领奖励", text(row(tasks, 1), R.id.getTry));
        row(tasks, 1).findViewById(R.id.getTry).performClick();
        awaitText(tasks, 1, R.id.getTry, "已完成");
        // The reward is checked on the server's user record, not on screen: 60 points after
        // claiming row 1.
        assertEquals(60, server.find("welfare_users", "account", "player").get("points").getAsInt());
        assertEquals("已领完", text(row(tasks, 2), R.id.getTry));
    }

    @Test
    public void share_showsTheFiguresCopiesTheLinkAndOpensTheMall() {
        ShareActivity screen = start(ShareActivity.class);
        TextView rules = screen.findViewById(R.id.huodong_guize);
        await(() -> rules.getText().toString().startsWith("好友通过链接注册后"));
        // The figures are read through the data binding of the content view's first child, since
        // they are bound into numText and coinText.
        ScreenDataBindingBase binding = DataBindingUtil.getBinding(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals("1", binding.numText.getText().toString());
        assertEquals("100", binding.coinText.getText().toString());
        screen.findViewById(R.id.shareBtn).performClick();
        // The clipboard is checked without waiting, so the link must be copied as part of the
        // click itself. Only the toast may arrive later.
        assertEquals("https://www.apphost.example/share?code=player", clip(screen));
        awaitToast("已复制邀请链接，请到浏览器下载");
        screen.findViewById(R.id.goto_points).performClick();
        assertEquals(PointsMallActivity.class.getName(), awaitStarted().getComponent().getClassName());
    }

    @Test
    public void firstRecharge_claimOnceAndARowOpensItsGame() {
        RecyclerView games = list(start(ShouChongActivity.class), R.id.gameRecyclerview);
        // Row 0 shows the game's player count from the server before any claim.
        assertEquals("1200人在玩", text(row(games, 0), R.id.gameNum));
        row(games, 0).findViewById(R.id.btnLingqu).performClick();
        awaitText(games, 0, R.id.btnLingqu, "已领取");
        // Once row 0 shows it has been claimed, a second click is refused with a toast instead of
        // a new claim.
        row(games, 0).findViewById(R.id.btnLingqu).performClick();
        awaitToast("您已领取过该福利");
        assertOpensGame(row(games, 1), "102");
    }

    @Test
    public void saveMoneyCard_chooseAPackageAndPay_thePaymentAnswersUnpaid() {
        SaveMoneyCardActivity screen = start(SaveMoneyCardActivity.class);
        RecyclerView packages = list(screen, R.id.vipRv);
        View buy = screen.findViewById(R.id.buyCardTv);
        // Buying before choosing a package is refused with a prompt.
        buy.performClick();
        awaitToast("请选择套餐");
        // Selecting row 1 swaps backgrounds: the chosen row gets the selected drawable and row 0
        // the unselected one.
        row(packages, 1).performClick();
        assertEquals(R.drawable.vip_xuanzhong, shadowOf(row(packages, 1).findViewById(R.id.linBj).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.vip_weixuan, shadowOf(row(packages, 0).findViewById(R.id.linBj).getBackground()).getCreatedFromResId());
        buy.performClick();
        // `String.valueOf` turns a missing toast into "null", so `startsWith` cannot throw while
        // the wait is still polling.
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("支付未完成"));
        // The unpaid attempt still records an order for the chosen package, priced 80 and marked
        // unpaid.
        JsonObject order = server.find("welfare_orders", "account", "player");
        assertEquals("80", order.get("money").getAsString());
        assertEquals("unpaid", order.get("status").getAsString());
        // The next payment now answers paid. The finally block resets it even if the success toast
        // never arrives.
        PaymentStandIn.setPaid(true);
        try {
            buy.performClick();
            awaitToast("支付成功");
        } finally {
            PaymentStandIn.setPaid(false);
        }

        // Row 1 of the bottom list opens a DialogFragment tagged "aa". The wait needs its view to
        // exist and its topTv to show the expected title.
        row(list(screen, R.id.botRv), 1).performClick();
        await(() -> {
            DialogFragment icon = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("aa");
            return icon != null && icon.getView() != null && "专属折扣".contentEquals(((TextView) icon.getView().findViewById(R.id.topTv)).getText());
        });
    }
}
