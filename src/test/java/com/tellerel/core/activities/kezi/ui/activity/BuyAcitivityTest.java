/*
 * Tests the real-name form in BuyAcitivity. `submit` starts the screen, fills in the name and ID
 * number, and presses submit. A five-character ID is refused with a toast, the screen stays open
 * and the stored flag stays "1". An 18-character ID closes the screen and sets the flag to "2".
 */
package com.tellerel.core.activities.kezi.ui.activity;

import android.widget.EditText;

import com.core.R;
import com.tellerel.core.activities.kezi.KeziTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class BuyAcitivityTest extends KeziTest {

    private static BuyAcitivity submit(String name, String idNumber) {
        BuyAcitivity activity = start(BuyAcitivity.class);
        ((EditText) activity.findViewById(R.id.true_name)).setText(name);
        ((EditText) activity.findViewById(R.id.true_num)).setText(idNumber);
        activity.findViewById(R.id.submit_btn).performClick();
        return activity;
    }

    @Test
    public void realName_setsTheStoredFlag_aBadIdNumberIsRefused() {
        signIn("1001", "13800000001", "1");
        BuyAcitivity activity = submit("张三", "12345");
        awaitToast("请填写正确的姓名和身份证号");
        assertFalse(activity.isFinishing());
        assertEquals("1", pref("shiming"));

        activity = submit("张三", "11010519491231002X");
        await(activity::isFinishing);
        assertEquals("2", pref("shiming"));
    }
}
