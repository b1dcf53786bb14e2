/*
 * Checks that the add-small-account and announcement dialogs sit at the bottom with wrapped height
 * in portrait, and at the right filling the height in landscape, at full width in both. check
 * shows each dialog in turn on a new activity, reads its window attributes, then dismisses it
 * through the matching top-level function.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    /** Shows each of the two panels, checks where its window sits, then dismisses it. */
    private static void check(int gravity, int height) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        for (int i = 0; i < 2; i++) {
            if (i == 0) AddSmallAccountDialogKt.showAddSmallAccountDialog(activity, activity);
            else AnnouncementDialogKt.showAnnouncementDialog(activity, activity);
            // The dialog comes from ShadowDialog's latest, so each show must create a new dialog
            // for these assertions to test the right one.
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            assertEquals(gravity, lp.gravity);
            assertEquals(WindowManager.LayoutParams.MATCH_PARENT, lp.width);
            assertEquals(height, lp.height);
            if (i == 0) AddSmallAccountDialogKt.dismissAddSmallAccountDialog();
            else AnnouncementDialogKt.dismissAnnouncementDialog();
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void portrait_atTheBottom() {
        check(Gravity.BOTTOM, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Test
    public void landscape_atTheRight_fillingTheScreen() {
        // The +land qualifier switches the configuration to landscape before check builds its
        // activity.
        RuntimeEnvironment.setQualifiers("+land");
        check(Gravity.RIGHT, WindowManager.LayoutParams.MATCH_PARENT);
    }
}
