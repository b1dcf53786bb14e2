/*
 * Covers the main screen's bottom tabs, side drawer, account deletion and logout, all keyed on the
 * userId and uname stored in users_info. The open helper writes those values before building the
 * activity only when a userId is given, so a null userId means a signed-out start. shownPage
 * reports the page_title of the first visible fragment. started and startedName take Intents off
 * the application's started-activity queue in order, so each check uses up one launch. Deletion is
 * checked end to end: the server row is gone, and a later login with the same credentials fails.
 */
package com.tellerel.core.shanyun.activity;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.Menu;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.core.R;
import com.core.ServerTest;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainShanYunActivityTest extends ServerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shared by every test: open writes into it and the assertions read from it.
     */
    private final SharedPreferences users = app.getSharedPreferences("users_info", 0);

    /**
     * A null userId writes nothing, so the preferences keep whatever they already hold.
     */
    private MainShanYunActivity open(String userId, String account) {
        if (userId != null) users.edit().putString("userId", userId).putString("uname", account).commit();
        return Robolectric.buildActivity(MainShanYunActivity.class).setup().get();
    }

    private Intent started() {
        return shadowOf(app).getNextStartedActivity();
    }

    private String startedName() {
        return started().getComponent().getClassName();
    }

    /**
     * Idles the main looper first so that pending fragment show and hide transactions have run;
     * returns null if every fragment is hidden.
     */
    private static String shownPage(MainShanYunActivity activity) {
        shadowOf(activity.getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) return ((TextView) f.requireView().findViewById(R.id.page_title)).getText().toString();
        }
        return null;
    }

    @Test
    public void tabs_fiveThenBackReturnsHomeAndTwiceExits() throws Exception {
        MainShanYunActivity activity = open(null, null);
        assertEquals(5, ((com.google.android.material.bottomnavigation.BottomNavigationView) activity.findViewById(R.id.navigations)).getMenu().size());
        // Each tab click swaps the visible fragment, which is read back through its page title.
        assertEquals("首页", shownPage(activity));
        activity.findViewById(R.id.sort).performClick();
        assertEquals("分类", shownPage(activity));
        activity.findViewById(R.id.video).performClick();
        assertEquals("出售", shownPage(activity));
        activity.findViewById(R.id.me).performClick();
        assertEquals("我的", shownPage(activity));

        // Back on a non-home tab returns to the home tab instead of closing the activity.
        activity.onBackPressed();
        assertEquals("首页", shownPage(activity));
        // The 1600 ms pause keeps the earlier back press from counting, so the next press only
        // shows the exit warning toast.
        Thread.sleep(1600);
        activity.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // A second press right after the warning finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void drawer_showsUserAndOpensItsScreensLoginFirst() {
        MainShanYunActivity activity = open(null, null);
        assertEquals("点我登录", ((TextView) activity.findViewById(R.id.user_icon)).getText().toString());
        ((NavigationView) activity.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.single_2, 0);
        // While signed out, drawer item single_2 starts LoginAiWanActivity instead of its own
        // screen, and the main activity finishes.
        assertEquals(LoginAiWanActivity.class.getName(), startedName());
        assertTrue(activity.isFinishing());

        // Once signed in, the same item ids open their own screens in turn, and each startedName
        // call takes exactly one Intent.
        activity = open("1001", "aiwan01");
        assertEquals("aiwan01", ((TextView) activity.findViewById(R.id.user_icon)).getText().toString());
        Menu menu = ((NavigationView) activity.findViewById(R.id.navigation_view)).getMenu();
        menu.performIdentifierAction(R.id.single_1, 0);
        assertEquals(OrderFragmentAiWanActivity.class.getName(), startedName());
        menu.performIdentifierAction(R.id.single_2, 0);
        assertEquals(SmallAccountManagerAiWanActivity.class.getName(), startedName());
        menu.performIdentifierAction(R.id.single_3, 0);
        assertEquals(KefuAiWanActivity.class.getName(), startedName());
        menu.performIdentifierAction(R.id.single_4, 0);
        Intent agreement = started();
        // The agreement and privacy items start pages that differ in their url and titlename
        // extras.
        assertEquals("https://m.site.example/xm_agreement", agreement.getStringExtra("url"));
        assertEquals("用户协议", agreement.getStringExtra("titlename"));
        menu.performIdentifierAction(R.id.single_5, 0);
        assertEquals("隐私协议", started().getStringExtra("titlename"));
        // The head image opens OpinionAiWanActivity.
        activity.findViewById(R.id.iv_head).performClick();
        assertEquals(OpinionAiWanActivity.class.getName(), startedName());
    }

    @Test
    public void deleteAccount_removesItOnTheServerSoItsLoginFails() {
        MainShanYunActivity activity = open("1002", "aiwan02");
        ((NavigationView) activity.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.single_6, 0);
        // Confirming with the positive button sends the delete request; the toast only appears
        // after the server reply, hence the wait.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> "注销成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(users.getString("uname", null));
        assertEquals("点我登录", ((TextView) activity.findViewById(R.id.user_icon)).getText().toString());
        // A null from server.find shows that row 1002 was removed from the test store, not only
        // cleared locally.
        assertNull(server.find("aiwan_users", "id", "1002"));

        LoginAiWanActivity login = Robolectric.buildActivity(LoginAiWanActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etAccounts)).setText("aiwan02");
        ((EditText) login.findViewById(R.id.etPasswords)).setText("654321");
        // The box is ticked so that the failure below can only come from the server rejecting the
        // deleted account.
        login.findViewById(R.id.ischeckbox).performClick();
        login.findViewById(R.id.btLogins).performClick();
        await(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(users.getString("uname", null));
    }

    @Test
    public void logout_clearsStoredUser_sellButtonNeedsLogin() {
        MainShanYunActivity activity = open("1001", "aiwan01");
        // With a user stored, fab opens the sell screen; after logout the same click goes to
        // login.
        activity.findViewById(R.id.fab).performClick();
        assertEquals(ShellShanYunActivity.class.getName(), startedName());

        // Logout needs no server wait: it clears uname and resets the drawer label immediately.
        activity.findViewById(R.id.footer_item_out).performClick();
        assertNull(users.getString("uname", null));
        assertEquals("点我登录", ((TextView) activity.findViewById(R.id.user_icon)).getText().toString());
        activity.findViewById(R.id.fab).performClick();
        assertEquals(LoginAiWanActivity.class.getName(), startedName());
    }
}
