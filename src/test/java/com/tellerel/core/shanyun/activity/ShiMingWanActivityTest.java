/*
 * Submits the real-name form for stored user 1001 and checks both outcomes. With the ID number
 * left empty, nothing reaches the server. With both fields filled, the server row gains name and
 * id_card, the stored shiming flag goes from "0" to "1", and MainShanYunActivity is started.
 */
package com.tellerel.core.shanyun.activity;

import android.content.SharedPreferences;
import android.widget.EditText;

import com.core.R;
import com.core.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class ShiMingWanActivityTest extends ServerTest {

    @Test
    public void realName_goesToServerAndSetsStoredFlag() {
        SharedPreferences users = RuntimeEnvironment.getApplication().getSharedPreferences("users_info", 0);
        users.edit().putString("userId", "1001").putString("uname", "aiwan01").putString("shiming", "0").commit();
        ShiMingWanActivity activity = Robolectric.buildActivity(ShiMingWanActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.true_name)).setText("张三");
        activity.findViewById(R.id.submit_btn).performClick();
        assertEquals("请检查未填写项", ShadowToast.getTextOfLatestToast());
        // The row has no name yet, which shows the incomplete form was stopped before any request.
        assertFalse(server.find("aiwan_users", "id", "1001").has("name"));

        ((EditText) activity.findViewById(R.id.true_num)).setText("110101199001011234");
        activity.findViewById(R.id.submit_btn).performClick();
        // Waiting for the next activity means the server reply has been handled, so the flag and
        // row checks after it read settled values.
        assertEquals(MainShanYunActivity.class.getName(), awaitStarted().getComponent().getClassName());
        assertEquals("1", users.getString("shiming", null));
        assertEquals("张三", server.find("aiwan_users", "id", "1001").get("name").getAsString());
        assertEquals("110101199001011234", server.find("aiwan_users", "id", "1001").get("id_card").getAsString());
    }
}
