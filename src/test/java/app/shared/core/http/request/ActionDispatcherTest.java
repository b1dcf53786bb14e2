/*
 * Drives the login screen and a home-data request against the stub server, using await to wait for
 * toasts, token changes or the screen finishing. The login test uses one activity for both
 * attempts, so the refused attempt must leave the token empty before the right password is tried.
 */
package app.shared.core.http.request;

import android.widget.EditText;

import com.core.R;
import com.core.ServerTest;
import com.gushenge.core.data.UserManager;
import com.tellerel.core.activities.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import kotlin.Unit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ActionDispatcherTest extends ServerTest {

    @Test
    public void login_wrongPasswordIsRefusedRightOneKeepsTheToken() {
        ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).setup();
        ((EditText) c.get().findViewById(R.id.login_account)).setText("player");
        ((EditText) c.get().findViewById(R.id.login_password)).setText("000000");
        c.get().findViewById(R.id.login_submit).performClick();
        await(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", UserManager.INSTANCE.getToken());

        ((EditText) c.get().findViewById(R.id.login_password)).setText("123456");
        c.get().findViewById(R.id.login_submit).performClick();
        await(() -> c.get().isFinishing());
        assertTrue(!UserManager.INSTANCE.getToken().isEmpty());
    }

    @Test
    public void unreachableBackend_showsAConnectionFailure() {
        String running = System.getProperty("app.server");
        // Points the app at port 9 on loopback, where the connection is expected to fail and
        // produce the failure toast.
        System.setProperty("app.server", "http://127.0.0.1:9");
        try {
            ActionDispatcher.INSTANCE.getHomeData(data -> Unit.INSTANCE);
            await(() -> "网络连接失败".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // Restoring the property in finally keeps later tests pointed at the running server
            // even when await times out.
            System.setProperty("app.server", running);
        }
    }
}
