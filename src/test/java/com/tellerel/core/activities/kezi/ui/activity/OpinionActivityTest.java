/*
 * Covers the profile screen and the password change screen it leads to. The profile shows the
 * stored phone and nickname, and logging out finishes it and clears the stored user name. A
 * password change first checks the old password and then saves the new one, so a later login with
 * the old password is refused.
 */
package com.tellerel.core.activities.kezi.ui.activity;

import android.widget.CheckBox;
import android.widget.EditText;

import com.core.R;
import com.tellerel.core.activities.kezi.KeziTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class OpinionActivityTest extends KeziTest {

    /**
     * Fills the old and new password fields and submits, returning the screen so callers can check
     * whether it finished.
     */
    private static UpdatePwdActivity changePwd(String oldPwd, String newPwd) {
        UpdatePwdActivity activity = start(UpdatePwdActivity.class);
        ((EditText) activity.findViewById(R.id.old_pwd)).setText(oldPwd);
        ((EditText) activity.findViewById(R.id.new_pwd)).setText(newPwd);
        activity.findViewById(R.id.submit_btn).performClick();
        return activity;
    }

    @Test
    public void profile_showsTheStoredUser_andLogsOut() {
        signIn("1001", "13800000001", "1");
        OpinionActivity activity = start(OpinionActivity.class);
        assertEquals("13800000001", text(activity.getWindow().getDecorView(), R.id.user_name));
        assertEquals("老玩家", text(activity.getWindow().getDecorView(), R.id.user_nickname));
        activity.findViewById(R.id.forwat).performClick();
        assertStarted(UpdatePwdActivity.class);
        activity.findViewById(R.id.exitLogin).performClick();
        assertTrue(activity.isFinishing());
        assertNull(pref("uname"));
    }

    @Test
    public void changedPassword_makesTheOldOneFailAtLogin() {
        signIn("1001", "13800000001", "1");
        // A wrong old password keeps the screen open.
        assertFalse(changePwd("000000", "654321").isFinishing());
        awaitToast("原密码错误");
        UpdatePwdActivity done = changePwd("123456", "654321");
        awaitToast("密码修改成功");
        assertTrue(done.isFinishing());
        assertNull(pref("pwd"));

        LoginTjhActivity login = start(LoginTjhActivity.class);
        ((EditText) login.findViewById(R.id.w_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.w_pwd)).setText("123456");
        ((CheckBox) login.findViewById(R.id.ischeckbox)).setChecked(true);
        login.findViewById(R.id.login).performClick();
        // After the change to 654321, the old password 123456 no longer matches.
        awaitToast("密码错误");
    }
}
