/*
 * Puts a small account up for sale through SmallActivity. open() builds the page and returns once
 * the account spinner has its adapter. A submit with no price is rejected at once. The second
 * account with a title and a price of 66 is accepted, after which the page finishes and a fresh
 * page offers one account fewer. BaseFragmentActivity with int 6 then lists the new item as the
 * third row at ¥66.
 */
package com.tellerel.core.activities;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.core.GameBoxTest;
import com.core.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SmallActivityTest extends GameBoxTest {

    private static SmallActivity open() {
        SmallActivity sell = Robolectric.buildActivity(SmallActivity.class).setup().get();
        Spinner smalls = sell.findViewById(R.id.small_list);
        await(() -> smalls.getAdapter() != null);
        return sell;
    }

    @Test
    public void sell_putsTheSmallAccountUpOnce_andItIsInTheHistory() {
        login();
        SmallActivity sell = open();
        Spinner smalls = sell.findViewById(R.id.small_list);
        assertEquals(3, smalls.getAdapter().getCount());
        sell.findViewById(R.id.small_submit).performClick();
        // The empty-price check runs during the tap itself, so its toast is read without waiting.
        assertEquals("请输入价格", ShadowToast.getTextOfLatestToast());
        smalls.setSelection(1);
        ((EditText) sell.findViewById(R.id.small_title)).setText("三国战纪 小号出售");
        ((EditText) sell.findViewById(R.id.small_price)).setText("66");
        sell.findViewById(R.id.small_submit).performClick();
        await(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(sell.isFinishing());
        // A new page reloads the spinner: three accounts become two, because the one just listed
        // is no longer offered.
        assertEquals(2, ((Spinner) open().findViewById(R.id.small_list)).getAdapter().getCount());

        BaseFragmentActivity history = Robolectric.buildActivity(BaseFragmentActivity.class, new Intent().putExtra("int", 6)).setup().get();
        // tab_list may not exist until the history page has built it, so both the view and its
        // adapter are awaited.
        await(() -> history.findViewById(R.id.tab_list) != null && ((RecyclerView) history.findViewById(R.id.tab_list)).getAdapter() != null);
        RecyclerView mine = history.findViewById(R.id.tab_list);
        assertEquals(3, mine.getAdapter().getItemCount());
        assertEquals("三国战纪 小号出售", text(row(mine, 2), R.id.tvTitle));
        assertEquals("¥66", text(row(mine, 2), R.id.price));
    }
}
