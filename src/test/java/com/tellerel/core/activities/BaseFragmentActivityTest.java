/*
 * Opens BaseFragmentActivity with an "int" extra that chooses the hosted page, and checks its
 * title and first content. A value of 7 gives the notice page and its numbered text. A value of 9
 * with a "string" id of d3 gives that offer's detail row, with its title and price.
 */
package com.tellerel.core.activities;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.core.GameBoxTest;
import com.core.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class BaseFragmentActivityTest extends GameBoxTest {

    /**
     * pass(100) runs after setup so the hosted page has put up its views before the caller reads
     * them.
     */
    private static BaseFragmentActivity open(Intent intent) {
        BaseFragmentActivity page = Robolectric.buildActivity(BaseFragmentActivity.class, intent).setup().get();
        pass(100);
        return page;
    }

    @Test
    public void noticePage_andTheOfferChosenByItsId() {
        BaseFragmentActivity notice = open(new Intent().putExtra("int", 7));
        assertEquals("交易须知", text(notice.findViewById(R.id.titleView), R.id.tvTitle));
        assertTrue(text(notice.findViewById(R.id.frame), R.id.tab_text).startsWith("1. 卖家发布的小号即时上架"));

        BaseFragmentActivity offer = open(new Intent().putExtra("int", 9).putExtra("string", "d3"));
        RecyclerView rows = offer.findViewById(R.id.tab_list);
        // The offer rows load asynchronously, so the list is read only once its adapter exists.
        await(() -> rows.getAdapter() != null);
        assertEquals("商品详情", text(offer.findViewById(R.id.titleView), R.id.tvTitle));
        assertEquals("仙剑奇缘 开服老号 带稀有坐骑", text(row(rows, 0), R.id.tvTitle));
        assertEquals("¥520", text(row(rows, 0), R.id.price));
    }
}
