package com.tellerel.core.activities.kezi.ui.activity;

import android.content.Intent;

import com.core.ServerTest;
import com.tellerel.core.activities.LaunchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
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
}
