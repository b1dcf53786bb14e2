/*
 * Checks the start screen's routing, which reads the launch type recorded for the kezi channel and
 * the caller's public IP. Type 0 opens the shop's main screen and finishes the start screen, and
 * type 1 opens the game box. fetchPublicIp reads the address from a JSON reply and gives null when
 * the reply has none.
 */
package com.tellerel.core.activities.kezi.ui.activity;

import android.content.Intent;

import com.core.ServerTest;
import com.google.gson.JsonElement;
import com.tellerel.core.activities.LaunchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class StartActivityTest extends ServerTest {

    private void launchType(String type) {
        server.find("launch", "channel", "kezi", "ip", "127.0.0.1").addProperty("type", type);
    }

    @Test
    public void launchRouting_shopOrGameBoxByChannelAndIp() {
        launchType("0");
        ActivityController<StartActivity> start = Robolectric.buildActivity(StartActivity.class).setup();
        Intent next = awaitStarted();
        assertEquals(MainActivity1.class.getName(), next.getComponent().getClassName());
        assertTrue(start.get().isFinishing());

        launchType("1");
        Robolectric.buildActivity(StartActivity.class).setup();
        assertEquals(LaunchActivity.class.getName(), awaitStarted().getComponent().getClassName());
    }

    @Test
    public void publicIp_isTheCallersAddress() {
        assertEquals("127.0.0.1", StartActivity.fetchPublicIp());
    }

    @Test
    public void ipReplyWithoutJson_givesNoIp() throws Exception {
        server.route("pv.sohu.com/cityjson", r -> "服务繁忙");
        try {
            assertNull(StartActivity.fetchPublicIp());
        } finally {
            // Restarting the server drops the overriding route before later tests run.
            stopServer();
            startServer();
        }
    }

    @Test
    public void failedLaunchRequest_isToldToTheUser() {
        // Without the launch table, the request fails and the start screen shows an error toast;
        // the finally block restores the table.
        JsonElement launch = server.store.remove("launch");
        try {
            Robolectric.buildActivity(StartActivity.class).setup();
            await(() -> "网络错误".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            server.store.add("launch", launch);
        }
    }
}
