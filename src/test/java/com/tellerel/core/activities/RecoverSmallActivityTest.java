/*
 * Covers RecoverSmallActivity, where a logged-in user gives a small account back for platform
 * coins. On opening, a rule dialog appears; ruleShown() dismisses it and returns its message view.
 * A floating rule button is added to the window and must be gone after destroy. Recovery needs two
 * confirmations, pays coins once, drops the account from the list and writes a record with state
 * 1, while cancelling writes nothing. Logged out, the list is hidden, and a user left with no
 * accounts gets the no-data view after a refresh.
 */
package com.tellerel.core.activities;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.core.GameBoxTest;
import com.core.R;
import com.google.gson.JsonObject;
import com.gushenge.core.data.UserManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import app.shared.core.http.request.ActionDispatcher;
import kotlin.Unit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class RecoverSmallActivityTest extends GameBoxTest {

    /**
     * The expected start of the rule: coins are 10% of the account's total recharge with fractions
     * dropped. For example, the 648 sent for s1 below gives 64.8, so 64 coins.
     */
    private static final String RULE = "1. 小号回收后可获得该小号累计充值金额10%的平台币，不足1个的部分不计。";

    private static TextView ruleShown() {
        // The rule dialog appears after setup, so the check waits for an AlertDialog that is
        // showing.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog rule = (AlertDialog) ShadowDialog.getLatestDialog();
        // The message view is taken before the positive button closes the dialog. Callers read its
        // text afterwards.
        TextView text = rule.findViewById(android.R.id.message);
        rule.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return text;
    }

    @Test
    public void recover_afterBothConfirmations_givesTheCoinsOfWhatWasPaid_once() {
        login();
        RecoverSmallActivity screen = Robolectric.buildActivity(RecoverSmallActivity.class).setup().get();
        assertTrue(ruleShown().getText().toString().startsWith(RULE));
        RecyclerView list = screen.findViewById(R.id.recover_recycler);
        await(() -> list.getAdapter() != null);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("西游降魔录", text(row(list, 0), R.id.small_game_name));

        row(list, 0).findViewById(R.id.small_huishou).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The prompt states the coins before anything is sent: 64 for the first account.
        assertEquals("确定回收该小号，您将获得64平台币", ((TextView) confirm.findViewById(R.id.et_userName)).getText().toString());
        confirm.findViewById(R.id.btn_bc).performClick();
        // After the first confirmation, s1 is still in deal_smalls with an empty state, so nothing
        // has been recovered yet, and the second confirm button is visible.
        assertNotNull(server.find("deal_smalls", "id", "s1", "state", ""));
        View again = confirm.findViewById(R.id.btn_bc_again);
        assertEquals(View.VISIBLE, again.getVisibility());
        again.performClick();
        // Success shows the toast, drops the account so three rows become two, and closes the
        // dialog.
        await(() -> "回收成功,平台币已发放!请查收!".equals(ShadowToast.getTextOfLatestToast()) && list.getAdapter().getItemCount() == 2);
        assertFalse(confirm.isShowing());
        JsonObject record = server.find("deal_recover_records", "user_name", "小号1", "account", "player");
        assertEquals("64", record.get("coin").getAsString());
        assertEquals(1, record.get("state").getAsInt());

        // A second recoverSmall for s1, called straight through ActionDispatcher, must be refused
        // with a toast and must add no record.
        int records = server.table("deal_recover_records").size();
        ActionDispatcher.INSTANCE.recoverSmall("s1", "648", () -> Unit.INSTANCE);
        await(() -> "该小号已回收".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(records, server.table("deal_recover_records").size());
    }

    @Test
    public void floatingButton_showsTheRule_andCancelLeavesTheAccount() {
        login();
        RecoverSmallActivity screen = Robolectric.buildActivity(RecoverSmallActivity.class).setup().get();
        ruleShown();
        // The floating button sits on the window manager rather than in the activity's layout, so
        // it is found by its label among the shadow window manager's views.
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(screen.getWindowManager())).getViews()) {
            if (v instanceof TextView && "回收说明".contentEquals(((TextView) v).getText())) v.performClick();
        }
        assertTrue(ruleShown().getText().toString().startsWith(RULE));

        RecyclerView list = screen.findViewById(R.id.recover_recycler);
        await(() -> list.getAdapter() != null);
        int records = server.table("deal_recover_records").size();
        row(list, 0).findViewById(R.id.small_huishou).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Cancel closes the dialog. After 200 ms the record count must be unchanged, showing that
        // no recovery was sent.
        confirm.findViewById(R.id.btn_qx).performClick();
        assertFalse(confirm.isShowing());
        pass(200);
        assertEquals(records, server.table("deal_recover_records").size());
    }

    @Test
    public void leaving_takesTheFloatingButtonAway() {
        login();
        ActivityController<RecoverSmallActivity> c = Robolectric.buildActivity(RecoverSmallActivity.class).setup();
        ruleShown();
        ShadowWindowManagerImpl windows = Shadow.extract(c.get().getWindowManager());
        // Exactly one floating button exists while the activity lives, and destroying the activity
        // must leave none.
        assertEquals(1, windows.getViews().stream().filter(v -> v instanceof TextView && "回收说明".contentEquals(((TextView) v).getText())).count());
        c.pause().stop().destroy();
        assertEquals(0, windows.getViews().stream().filter(v -> v instanceof TextView && "回收说明".contentEquals(((TextView) v).getText())).count());
    }

    @Test
    public void loggedOut_isRefused_andNoAccountsLeftShowsNoData() {
        RecoverSmallActivity screen = Robolectric.buildActivity(RecoverSmallActivity.class).setup().get();
        // When logged out, the page shows the login toast and hides the list.
        await(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, screen.findViewById(R.id.recover_recycler).getVisibility());

        // The friend account logs in and recovers s4 directly, so the refresh that follows is
        // expected to find no accounts for it.
        ActionDispatcher.INSTANCE.login("friend", "654321", () -> Unit.INSTANCE);
        await(() -> !UserManager.INSTANCE.getToken().isEmpty());
        ActionDispatcher.INSTANCE.recoverSmall("s4", "328", () -> Unit.INSTANCE);
        await(() -> server.find("deal_smalls", "id", "s4", "state", "recovered") != null);
        // The refresh listener is read from the layout's mListener field and called directly, as a
        // pull would call it. The list must then hide and the no-data view show.
        SwipeRefreshLayout pull = screen.findViewById(R.id.root_list);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(pull, "mListener")).onRefresh();
        await(() -> screen.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.recover_recycler).getVisibility());
    }
}
