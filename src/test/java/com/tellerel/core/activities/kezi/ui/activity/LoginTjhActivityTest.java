/*
 * Exercises the login screen, which registers an unknown phone number and otherwise checks the
 * password. An empty phone, an empty password and an unticked agreement box are each refused with
 * their own toast, checked in that order. A failing server request keeps the screen open with an
 * error toast, and the two agreement links open the terms and privacy pages.
 */
package com.tellerel.core.activities.kezi.ui.activity;

import android.widget.CheckBox;
import android.widget.EditText;

import com.core.R;
import com.google.gson.JsonElement;
import com.tellerel.core.activities.kezi.KeziTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LoginTjhActivityTest extends KeziTest {

    /**
     * Fills the phone and password fields, sets the agreement box and taps login, then returns the
     * screen so callers can check whether it finished.
     */
    private static LoginTjhActivity login(String phone, String pwd, boolean agree) {
        LoginTjhActivity activity = start(LoginTjhActivity.class);
        ((EditText) activity.findViewById(R.id.w_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.w_pwd)).setText(pwd);
        ((CheckBox) activity.findViewById(R.id.ischeckbox)).setChecked(agree);
        activity.findViewById(R.id.login).performClick();
        return activity;
    }

    @Test
    public void emptyFieldsAndAgreement_areAskedFor() {
        login("", "1", true);
        assertEquals("账号不能为空!", ShadowToast.getTextOfLatestToast());
        login("13900000000", "", true);
        assertEquals("密码不能为空!", ShadowToast.getTextOfLatestToast());
        assertFalse(login("13900000000", "pw", false).isFinishing());
        assertEquals("请同意用户协议和隐私政策!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newPhoneRegisters_knownPhoneMustMatchItsPassword() {
        LoginTjhActivity activity = login("13900000009", "secret", true);
        awaitToast("注册成功!");
        assertTrue(activity.isFinishing());
        // A registration stores the phone as uname and a nickname made of a fixed prefix plus the
        // phone's last four digits, so 13900000009 gives 0009. The shiming preference starts at 1,
        // and no password is kept in preferences.
        assertEquals("13900000009", pref("uname"));
        assertEquals("玩家0009", pref("nickName"));
        assertEquals("1", pref("shiming"));
        assertNull(pref("pwd"));
        String uid = pref("userId");

        activity = login("13900000009", "wrong", true);
        awaitToast("密码错误");
        assertFalse(activity.isFinishing());

        login("13900000009", "secret", true);
        awaitToast("登录成功!");
        // The userId matches the one from registration, so a known phone logs in instead of
        // registering again.
        assertEquals(uid, pref("userId"));
    }

    @Test
    public void failedLoginRequest_isToldToTheUser() {
        // Removing the users table from the server store makes the login request fail; the finally
        // block puts the table back.
        JsonElement users = server.store.remove("kezi_users");
        try {
            assertFalse(login("13800000001", "123456", true).isFinishing());
            awaitToast("网络错误");
        } finally {
            server.store.add("kezi_users", users);
        }
    }

    @Test
    public void agreementLinks_openTermsAndPrivacy() {
        LoginTjhActivity activity = start(LoginTjhActivity.class);
        activity.findViewById(R.id.xieyi).performClick();
        assertStarted(TermsActivity.class);
        activity.findViewById(R.id.yinsi).performClick();
        assertStarted(PrivacyPolicyActivity.class);
    }
}
