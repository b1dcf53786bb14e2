/*
 * Exercises the login button's checks in the order it applies them: the agreement checkbox first,
 * then empty fields, then the server's password check. Only a correct password writes the account,
 * the user id and the real-name flag into users_info and moves on to ShiMingWanActivity. A wrong
 * password leaves the preferences empty and starts nothing. The second test clicks the spans in
 * the agreement line and follows the resulting Intent into XieYiAiWanActivity to see how its url
 * and titlename extras are used there.
 */
package com.tellerel.core.shanyun.activity;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.EditText;

import com.core.R;
import com.core.ServerTest;

import io.github.armcha.autolink.AutoLinkTextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginAiWanActivityTest extends ServerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void login_needsAgreementAndFields_rightPasswordStoresUserAndOpensRealName() {
        SharedPreferences users = app.getSharedPreferences("users_info", 0);
        LoginAiWanActivity activity = Robolectric.buildActivity(LoginAiWanActivity.class).setup().get();
        EditText account = activity.findViewById(R.id.etAccounts), password = activity.findViewById(R.id.etPasswords);
        account.setText("aiwan01");
        password.setText("123456");
        // Both fields are filled but the checkbox is unticked, so the agreement toast appears
        // before any field check.
        activity.findViewById(R.id.btLogins).performClick();
        assertEquals("请同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast());

        // This click ticks the checkbox; clearing the account then shows that an empty field is
        // caught locally.
        activity.findViewById(R.id.ischeckbox).performClick();
        account.setText("");
        activity.findViewById(R.id.btLogins).performClick();
        assertEquals("账号或密码为空", ShadowToast.getTextOfLatestToast());

        account.setText("aiwan01");
        password.setText("1234567");
        activity.findViewById(R.id.btLogins).performClick();
        // A wrong password needs a server round trip, so the test waits for the toast instead of
        // asserting at once.
        await(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(users.getString("uname", null));
        // Nothing is started here, so the later awaitStarted can only see the Intent from the
        // successful login.
        assertNull(shadowOf(app).getNextStartedActivity());

        password.setText("123456");
        activity.findViewById(R.id.btLogins).performClick();
        assertEquals(ShiMingWanActivity.class.getName(), awaitStarted().getComponent().getClassName());
        assertEquals("登陆成功", ShadowToast.getTextOfLatestToast());
        assertEquals("aiwan01", users.getString("uname", null));
        assertEquals("1001", users.getString("userId", null));
        // The password is not kept in preferences, and shiming "0" is why the new user is sent to
        // the real-name screen.
        assertNull(users.getString("pwd", null));
        assertEquals("0", users.getString("shiming", null));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void agreementLinks_openXieYiWithTheirUrlAndTitle() {
        LoginAiWanActivity activity = Robolectric.buildActivity(LoginAiWanActivity.class).setup().get();
        AutoLinkTextView pacts = activity.findViewById(R.id.tvPacts);
        Spanned text = (Spanned) pacts.getText();
        assertEquals("登录即同意 “隐私政策” 和 “用户协议”", text.toString());
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // Spans come in text order: the first is the privacy link and the second is the user
        // agreement.
        links[0].onClick(pacts);
        Intent privacy = shadowOf(app).getNextStartedActivity();
        assertEquals("隐私政策", privacy.getStringExtra("titlename"));
        links[1].onClick(pacts);
        Intent agreement = shadowOf(app).getNextStartedActivity();
        assertEquals("https://m.portal.example/agreement", agreement.getStringExtra("url"));
        assertEquals("用户协议", agreement.getStringExtra("titlename"));

        // Feeding the captured Intent back into XieYiAiWanActivity shows that it uses titlename as
        // the window title and url as the WebView page.
        XieYiAiWanActivity page = Robolectric.buildActivity(XieYiAiWanActivity.class, agreement).setup().get();
        assertEquals("用户协议", page.getTitle().toString());
        assertEquals("https://m.portal.example/agreement", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
