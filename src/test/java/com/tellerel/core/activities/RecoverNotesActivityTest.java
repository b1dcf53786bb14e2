/*
 * Logs in and checks the three tabs of RecoverNotesActivity in order. Each tab has its label, and
 * once selected its fragment's list holds one record, titled with the small account and its game.
 */
package com.tellerel.core.activities;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.core.GameBoxTest;
import com.core.R;
import com.google.android.material.tabs.TabLayout;
import com.tellerel.core.adapters.TabPagerAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class RecoverNotesActivityTest extends GameBoxTest {

    @Test
    public void threeTabs_listTheUsersRecordsByState() {
        login();
        RecoverNotesActivity notes = Robolectric.buildActivity(RecoverNotesActivity.class).setup().get();
        TabLayout tabs = notes.findViewById(R.id.tabs_vip);
        ViewPager pager = notes.findViewById(R.id.viewpager_vip);
        // Each pair holds a tab label and the title of the single record expected under that tab.
        String[][] expected = {{"待赎回", "小号5  三国战纪"}, {"已赎回", "小号6  仙剑奇缘"}, {"已过期", "小号7  星际远征"}};
        for (int i = 0; i < 3; i++) {
            assertEquals(expected[i][0], tabs.getTabAt(i).getText().toString());
            tabs.getTabAt(i).select();
            // After selecting the tab, 100 ms pass before the fragment's view is read through
            // requireView.
            pass(100);
            // The fragment for tab i comes from the pager's TabPagerAdapter, so the list checked
            // is the one under that tab.
            RecyclerView list = ((TabPagerAdapter) pager.getAdapter()).getItem(i).requireView().findViewById(R.id.tab_list);
            await(() -> list.getAdapter() != null);
            assertEquals(1, list.getAdapter().getItemCount());
            assertEquals(expected[i][1], text(row(list, 0), R.id.item_title));
        }
    }
}
