/*
 * Builds the small-account screen and expects the toast that reports an empty list for the
 * account.
 */
package com.tellerel.core.shanyun.activity;

import com.core.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

public class SmallAccountManagerAiWanActivityTest extends ServerTest {

    @Test
    public void smallAccounts_saysThereAreNone() {
        Robolectric.buildActivity(SmallAccountManagerAiWanActivity.class).setup();
        assertEquals("该账户下没有游戏小号", ShadowToast.getTextOfLatestToast());
    }
}
