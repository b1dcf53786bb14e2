/*
 * Checks that StartAiWanActivity routes by the server's data value for channel kezi and IP
 * 127.0.0.1. With data "0" it starts MainShanYunActivity and finishes itself; with data "1" it
 * starts LaunchActivity. The same server row is rewritten between the two runs, so the second run
 * sees the new value.
 */
package com.tellerel.core.shanyun.activity;

import com.core.ServerTest;
import com.tellerel.core.activities.LaunchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StartAiWanActivityTest extends ServerTest {

    @Test
    public void launchRouting_shellOrGameBoxByChannelAndIp() {
        server.find("aiwan_launch", "channel", "kezi", "ip", "127.0.0.1").addProperty("data", "0");
        ActivityController<StartAiWanActivity> start = Robolectric.buildActivity(StartAiWanActivity.class).setup();
        assertEquals(MainShanYunActivity.class.getName(), awaitStarted().getComponent().getClassName());
        assertTrue(start.get().isFinishing());

        server.find("aiwan_launch", "channel", "kezi", "ip", "127.0.0.1").addProperty("data", "1");
        Robolectric.buildActivity(StartAiWanActivity.class).setup();
        assertEquals(LaunchActivity.class.getName(), awaitStarted().getComponent().getClassName());
    }
}
