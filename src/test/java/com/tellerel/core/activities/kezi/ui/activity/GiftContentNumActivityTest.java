/*
 * Walks the pack detail screen through claiming a code. The screen lists the pack's contents and
 * usage note and sends a visitor with no user to the login screen. For a signed-in user it shows
 * the code in a dialog, whose positive button copies the code and completes the claim. The test
 * then checks that a second user gets a different code from the same pack, and that a pack with
 * nothing left reports it with a toast.
 */
package com.tellerel.core.activities.kezi.ui.activity;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.core.R;
import com.tellerel.core.activities.kezi.KeziTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GiftContentNumActivityTest extends KeziTest {

    /** Opens the pack, waits for its detail and taps the claim button; back leaves the dialog, which claims on copy; returns its message. */
    private static String claim(String packId) {
        GiftContentNumActivity activity = start(GiftContentNumActivity.class, "comment_id", packId);
        RecyclerView lines = activity.findViewById(R.id.myrecycler);
        row(lines, 1, 0);
        activity.findViewById(R.id.get_cdk).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        // Pressing back must not close the dialog, so the positive button is the way out.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main-looper tasks posted by the button click before the caller checks the
        // toast.
        shadowOf(Looper.getMainLooper()).idle();
        return message;
    }

    @Test
    public void claimedCodes_areShownAndCopied_eachUserGetsAnother_anEmptyStockSaysSo() {
        GiftContentNumActivity activity = start(GiftContentNumActivity.class, "comment_id", "101");
        RecyclerView lines = activity.findViewById(R.id.myrecycler);
        assertEquals("金币x1000", text(row(lines, 2, 0), R.id.description));
        assertEquals("在游戏内兑换码界面输入", text(activity.getWindow().getDecorView(), R.id.use_Instruct));
        activity.findViewById(R.id.get_cdk).performClick();
        // Nobody is signed in yet, so the claim button goes to login instead of opening a dialog.
        assertStarted(LoginTjhActivity.class);

        signIn("1001", "13800000001", "1");
        assertEquals("礼包码为：WZ-A1B2", claim("101"));
        ClipboardManager clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class);
        assertEquals("WZ-A1B2", clipboard.getText().toString());
        awaitToast("领取成功");

        signIn("1002", "13800000002", "1");
        // Pack 101 gives each user their own code: the first user got WZ-A1B2, so user 1002 gets
        // the next one, WZ-C3D4.
        assertEquals("礼包码为：WZ-C3D4", claim("101"));
        awaitToast("领取成功");

        claim("102");
        awaitToast("礼包已领完");
    }
}
