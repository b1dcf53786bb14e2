/*
 * Checks four simple screens. Terms and privacy each load a fixed page in a WebView, and contact
 * service closes on its back button. Feedback refuses empty text, then shows a progress dialog
 * with a thank-you title and closes itself.
 */
package com.tellerel.core.activities.kezi.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.core.R;
import com.tellerel.core.activities.kezi.KeziTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Terms, privacy, contact service and feedback. */
public class StaticPagesTest extends KeziTest {

    private static String loadedUrl(Activity activity) {
        ViewGroup container = activity.findViewById(R.id.web_view_container);
        // The WebView is the first child of the container, and its shadow reports the last URL it
        // was asked to load.
        return shadowOf((WebView) container.getChildAt(0)).getLastLoadedUrl();
    }

    @Test
    public void termsAndPrivacy_loadTheirPages() {
        assertEquals("https://m.games.example/agreement", loadedUrl(start(TermsActivity.class)));
        assertEquals("https://m.games.example/privacy", loadedUrl(start(PrivacyPolicyActivity.class)));
    }

    @Test
    public void contactService_showsAndGoesBack() {
        ContactServiceActivity activity = start(ContactServiceActivity.class);
        activity.findViewById(R.id.back_btn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void feedback_needsTextThenThanksAndCloses() {
        FeedBackActivity activity = start(FeedBackActivity.class);
        activity.findViewById(R.id.fankui).performClick();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.opinioncontent)).setText("希望多上架一些游戏");
        activity.findViewById(R.id.fankui).performClick();
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("反馈成功", shadowOf(dialog).getTitle());
        // The screen closes some time after the dialog appears, so the test waits for it to
        // finish.
        await(activity::isFinishing);
    }
}
