/*
 * Exercises the points-task screens against server tables. Rows in NewsTaskActivity are claimed
 * once for points, or send the user to the task's page. SuccessTaskActivity opens sign-in,
 * explains the invite task and pays 20 points. open() returns a screen's task list once its
 * adapter is set, points() reads the player's balance, and claim() calls the reward endpoint
 * directly to test the server's checks. BindPhoneActivity completes the phone task, which then
 * shows as claimable.
 */
package com.tellerel.core.activities;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.core.GameBoxTest;
import com.core.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.gushenge.core.data.UserManager;
import com.tellerel.core.activities.v3.SignActivity;
import com.tellerel.core.utils.GameRouter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.shared.core.http.request.ActionDispatcher;
import kotlin.Unit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class TaskActivitiesTest extends GameBoxTest {

    private static RecyclerView open(Class<? extends Activity> screen) {
        RecyclerView list = Robolectric.buildActivity(screen).setup().get().findViewById(R.id.taskRv);
        await(() -> list.getAdapter() != null);
        return list;
    }

    /**
     * A player without a welfare_users row counts as 0 points.
     */
    private static int points() {
        JsonObject user = server.find("welfare_users", "account", "player");
        return user == null ? 0 : user.get("points").getAsInt();
    }

    /**
     * The amount sent is always "50", so a signature built over any other amount does not match
     * the request.
     */
    private static void claim(int type, long t, String sign) {
        ActionDispatcher.INSTANCE.getNewsTaskReward(type, "50", sign, t, x -> Unit.INSTANCE);
    }

    @Test
    public void newsTasks_claimPointsOnceOrGoToTheTask() {
        login();
        RecyclerView list = open(NewsTaskActivity.class);
        assertEquals(5, list.getAdapter().getItemCount());
        TextView claim = row(list, 0).findViewById(R.id.textView7);
        assertEquals("领取", claim.getText().toString());
        int before = points();
        claim.performClick();
        await(() -> "已领取".contentEquals(claim.getText()));
        assertEquals(before + 10, points());
        // A newly opened list also shows the row as claimed, so the claim is kept by the server
        // and not only on screen.
        assertEquals("已领取", text(row(open(NewsTaskActivity.class), 0), R.id.textView7));

        // Row 3 is an unfinished task. Its button opens VerifiedActivity rather than claiming.
        assertEquals("去认证>", text(row(list, 3), R.id.textView7));
        row(list, 3).findViewById(R.id.textView7).performClick();
        assertEquals(VerifiedActivity.class.getName(), awaitStarted().getComponent().getClassName());
    }

    @Test
    public void newsTasks_rowsScrolledAwayAndBack_keepTheClaimAndStillTap() {
        ActionDispatcher.INSTANCE.login("friend", "654321", () -> Unit.INSTANCE);
        await(() -> "friend".equals(UserManager.INSTANCE.getUid()));
        JsonArray tasks = server.table("welfare_tasks");
        // Ten copies of task 205, typed 301 to 310, make the list long enough for rows to scroll
        // off screen and have their views reused.
        for (int type = 301; type <= 310; type++) {
            // deepCopy keeps the type change off the original 205 row.
            JsonObject task = server.find("welfare_tasks", "type", "205").deepCopy();
            task.addProperty("type", type);
            tasks.add(task);
        }
        // The finally block cuts welfare_tasks back to its first 8 entries even when an assertion
        // fails, so the added copies do not reach other tests.
        try {
            RecyclerView list = open(NewsTaskActivity.class);
            TextView claim = row(list, 0).findViewById(R.id.textView7);
            claim.performClick();
            await(() -> "已领取".contentEquals(claim.getText()));
            // Walking down to row 14 and back checks that reused row views keep their tap
            // handlers, and that row 0 still reads as claimed.
            for (int i = 1; i < 15; i++) assertTrue("row " + i, row(list, i).findViewById(R.id.textView7).isClickable());
            for (int i = 13; i > 0; i--) assertTrue("row " + i, row(list, i).findViewById(R.id.textView7).isClickable());
            assertEquals("已领取", text(row(list, 0), R.id.textView7));
        } finally {
            while (tasks.size() > 8) tasks.remove(8);
        }
    }

    @Test
    public void reward_refusesAWrongSignatureAnUnfinishedTaskAndASecondClaim() {
        login();
        // A fixed timestamp. Each signature is the md5 of account, timestamp, amount and a salt
        // joined together.
        long t = 1700000000;
        // Signed over 500 while the request carries 50, so the server must answer with the
        // signature error.
        claim(205, t, GameRouter.INSTANCE.md5("player" + t + "500YOUR_SIGN_SALT"));
        await(() -> "签名错误".equals(ShadowToast.getTextOfLatestToast()));
        // Task 202 must be refused as not finished.
        claim(202, t, GameRouter.INSTANCE.md5("player" + t + "10YOUR_SIGN_SALT"));
        await(() -> "任务未完成".equals(ShadowToast.getTextOfLatestToast()));
        // Signed over the same 50 that the request carries. The first claim writes a
        // welfare_claims row, and a repeat with the same signature is refused as already claimed.
        String sign = GameRouter.INSTANCE.md5("player" + t + "50YOUR_SIGN_SALT");
        claim(205, t, sign);
        await(() -> server.find("welfare_claims", "account", "player", "task", "news205") != null);
        claim(205, t, sign);
        await(() -> "该奖励已领取".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void bindPhone_checksTheNumberAndCompletesItsTask() {
        login();
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        EditText phone = bind.findViewById(R.id.form_first);
        // Five digits are rejected as a bad format. The 11-digit number is accepted, and the page
        // finishes.
        phone.setText("12345");
        bind.findViewById(R.id.form_submit).performClick();
        await(() -> "手机号格式错误".equals(ShadowToast.getTextOfLatestToast()));
        phone.setText("13800000000");
        bind.findViewById(R.id.form_submit).performClick();
        await(bind::isFinishing);
        // After binding, the phone task in row 2 of a fresh news list shows the claim label.
        assertEquals("领取", text(row(open(NewsTaskActivity.class), 2), R.id.textView7));
    }

    @Test
    public void taskList_opensSignInRemindsHowAndClaims() {
        login();
        RecyclerView list = open(SuccessTaskActivity.class);
        assertEquals(3, list.getAdapter().getItemCount());
        row(list, 0).findViewById(R.id.textView7).performClick();
        assertEquals(SignActivity.class.getName(), awaitStarted().getComponent().getClassName());

        // (1/2) is the invite task's progress. Tapping its button shows a dialog explaining how to
        // finish the task rather than claiming.
        assertEquals("(1/2)", text(row(list, 1), R.id.textView4));
        row(list, 1).findViewById(R.id.textView7).performClick();
        TextView remind = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("在邀请好友页复制邀请链接发给好友，好友注册后即算完成", remind.getText().toString());

        TextView claim = row(list, 2).findViewById(R.id.textView7);
        // The third row is claimable and must add 20 points.
        int before = points();
        claim.performClick();
        await(() -> "已领取".contentEquals(claim.getText()));
        assertEquals(before + 20, points());
    }
}
