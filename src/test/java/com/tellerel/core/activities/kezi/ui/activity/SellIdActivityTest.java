/*
 * Checks that the sell screen is gated on the real-name flag. Flag 1 closes it at once and opens
 * the real-name form, while flag 2 keeps it open, where choosing a game shows a toast because no
 * games are available.
 */
package com.tellerel.core.activities.kezi.ui.activity;

import com.core.R;
import com.tellerel.core.activities.kezi.KeziTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SellIdActivityTest extends KeziTest {

    @Test
    public void unverifiedUser_goesToRealName() {
        signIn("1001", "13800000001", "1");
        assertTrue(start(SellIdActivity.class).isFinishing());
        assertStarted(BuyAcitivity.class);
    }

    @Test
    public void verifiedUser_seesTheForm() {
        signIn("1001", "13800000001", "2");
        SellIdActivity activity = start(SellIdActivity.class);
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.choose_game).performClick();
        assertEquals("暂无游戏", ShadowToast.getTextOfLatestToast());
    }
}
