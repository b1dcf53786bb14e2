/*
 * Checks that the two copy buttons put the service phone number and then the QQ number onto the
 * system clipboard, with a toast after the first copy.
 */
package com.tellerel.core.shanyun.activity;

import android.content.ClipboardManager;
import android.content.Context;

import com.core.R;
import com.core.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

public class KefuAiWanActivityTest extends ServerTest {

    @Test
    public void service_copiesPhoneAndQq() {
        KefuAiWanActivity activity = Robolectric.buildActivity(KefuAiWanActivity.class).setup().get();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        activity.findViewById(R.id.copy_v).performClick();
        assertEquals("400-000-0000", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功!", ShadowToast.getTextOfLatestToast());
        // The second copy replaces the primary clip, so item 0 now holds the QQ number instead of
        // the phone number.
        activity.findViewById(R.id.copy_q).performClick();
        assertEquals("10000", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

}
