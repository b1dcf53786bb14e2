/*
 * Checks the shop's main screen using the server test base. Its four bottom tabs show the fragment
 * and icons listed in TabUtils, and checkChannelAndLaunch starts LaunchActivity only when the
 * server's channel record is switched on.
 */
package com.tellerel.core.activities.kezi.ui.activity;

import android.app.Application;
import android.widget.ImageView;

import org.robolectric.RuntimeEnvironment;

import com.core.R;
import com.core.ServerTest;
import com.google.android.material.tabs.TabLayout;
import com.tellerel.core.activities.LaunchActivity;
import com.tellerel.core.activities.home.TabUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

public class MainActivity1Test extends ServerTest {

    @Test
    public void tabs_showTheirPageAndIcon() {
        MainActivity1 activity = Robolectric.buildActivity(MainActivity1.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.bottom_tab_layout);
        assertEquals(4, tabs.getTabCount());
        tabs.getTabAt(2).select();
        // Selecting a tab commits the fragment change through the main looper, so the looper must
        // be idled before the container is read.
        shadowOf(activity.getMainLooper()).idle();
        assertSame(activity.getSupportFragmentManager().findFragmentById(R.id.home_container).getClass(),
                TabUtils.createFragments()[2].getClass());
        ImageView selected = tabs.getTabAt(2).getCustomView().findViewById(R.id.tab_content_image);
        ImageView other = tabs.getTabAt(0).getCustomView().findViewById(R.id.tab_content_image);
        // The selected tab uses the selected icon set and the others use the plain set, compared
        // by drawable resource id.
        assertEquals(TabUtils.tabSelectedIcons[2], shadowOf(selected.getDrawable()).getCreatedFromResId());
        assertEquals(TabUtils.tabIcons[0], shadowOf(other.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void checkChannelAndLaunch_opensGameBoxWhenChannelIsOn() {
        MainActivity1 activity = Robolectric.buildActivity(MainActivity1.class).setup().get();
        Application app = RuntimeEnvironment.getApplication();
        activity.checkChannelAndLaunch();
        // With the channel off, nothing is started and there is no event to wait for, so the test
        // lets real time pass before checking.
        sleepAndIdle();
        assertNull(shadowOf(app).getNextStartedActivity());

        // Switching on the kezi record for game 1722 makes the same call open LaunchActivity.
        server.find("channels", "channel", "kezi", "gameid", "1722").addProperty("status", "1");
        activity.checkChannelAndLaunch();
        assertEquals(LaunchActivity.class.getName(), awaitStarted().getComponent().getClassName());
    }

    /**
     * Waits a fixed 1500 ms of wall-clock time by polling await until the deadline has passed.
     */
    private static void sleepAndIdle() {
        long end = System.currentTimeMillis() + 1500;
        await(() -> System.currentTimeMillis() > end);
    }
}
