/*
 * Tests MainActivity1's bottom tabs. `tab` builds the activity, selects a tab and waits until the
 * fragment in home_container has a view. The goods tests cover pages loaded by scrolling until a
 * footer row ends the list, and that returning to the tab does not duplicate goods. The guide and
 * tribe tests check that rows open their detail screens with ids and titles as extras.
 */
package com.tellerel.core.activities.home.fragment;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.core.R;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.android.material.tabs.TabLayout;
import com.tellerel.core.activities.kezi.KeziTest;
import com.tellerel.core.activities.kezi.ui.activity.CommentActivity;
import com.tellerel.core.activities.kezi.ui.activity.GongLueContentActivity;
import com.tellerel.core.activities.kezi.ui.activity.GoodsContentActivity;
import com.tellerel.core.activities.kezi.ui.activity.MainActivity1;
import com.tellerel.core.activities.kezi.ui.activity.TribalContentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/** MainActivity1's goods, tribes and guides tabs. */
public class ShopTabsTest extends KeziTest {

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T tab(int position) {
        // A new activity per call. The unchecked cast means the caller's type must match the tab:
        // 1 is goods, 2 tribes and 3 guides.
        MainActivity1 activity = Robolectric.buildActivity(MainActivity1.class).setup().get();
        ((TabLayout) activity.findViewById(R.id.bottom_tab_layout)).getTabAt(position).select();
        await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.home_container).getView() != null);
        return (T) activity.getSupportFragmentManager().findFragmentById(R.id.home_container);
    }

    @Test
    public void goods_pagesLoadInTurn_aRowOpensItsDetail() {
        GoodsFragment goods = tab(1);
        assertEquals("原神 高段位账号", text(row(goods.recyclerView, 3, 2), R.id.content_card));
        // Scrolling far past the end loads the next page, so goodsList grows from the first page's
        // five items to seven.
        goods.recyclerView.scrollBy(0, 10000);
        await(() -> goods.goodsList.size() == 7);
        goods.recyclerView.scrollToPosition(6);
        assertEquals("英雄联盟手游 高段位账号", text(row(goods.recyclerView, 1, 6), R.id.content_card));
        row(goods.recyclerView, 1, 6).performClick();
        assertEquals("7", assertStarted(GoodsContentActivity.class).getStringExtra("content_id"));

        // The adapter object is kept because a later scroll replaces it. The wait ends once a
        // different adapter is installed, after which row 7 holds the end-of-list footer text.
        LRecyclerViewAdapter two = goods.adapter;
        goods.recyclerView.scrollToPosition(0);
        goods.recyclerView.scrollBy(0, 10000);
        await(() -> goods.adapter != two);
        goods.recyclerView.scrollToPosition(7);
        assertEquals("没有更多了", ((TextView) row(goods.recyclerView, 1, 7)).getText().toString());
    }

    @Test
    public void goods_backOnTheTab_listsEachGoodsOnce() {
        GoodsFragment goods = tab(1);
        // Waiting for the first page before leaving ensures the five goods are loaded when the tab
        // is switched.
        row(goods.recyclerView, 3, 2);
        TabLayout tabs = goods.requireActivity().findViewById(R.id.bottom_tab_layout);
        tabs.getTabAt(0).select();
        // Switching away destroys the fragment's view but keeps the same instance. On return the
        // list must still hold five goods, not the first page added twice.
        await(() -> goods.getView() == null);
        tabs.getTabAt(1).select();
        await(() -> goods.getView() != null);
        row(goods.recyclerView, 3, 2);
        assertEquals(5, goods.goodsList.size());
    }

    @Test
    public void guides_aRowOpensTheGuidesPage() {
        GuideFragment guides = tab(3);
        // Guide row 1 passes id "2" as "tribalId" along with its title.
        row(guides.recyclerView, 2, 1).performClick();
        Intent page = assertStarted(GongLueContentActivity.class);
        assertEquals("2", page.getStringExtra("tribalId"));
        assertEquals("原神新手攻略", page.getStringExtra("title"));
    }

    @Test
    public void tribes_aRowOpensTheTribe_aGameOpensItsComments() {
        TribeFragment tribes = tab(2);
        assertEquals("RPG部落", text(row(tribes.recyclerView, 2, 1), R.id.list_Game));
        row(tribes.recyclerView, 2, 1).performClick();
        Intent tribe = assertStarted(TribalContentActivity.class);
        assertEquals("2", tribe.getStringExtra("tribalId"));
        assertEquals("RPG部落", tribe.getStringExtra("tribalName"));

        // Row 0 of the tribe list holds a nested card_recycler. Its row 1 opens the comments for
        // game 12.
        row(row(tribes.recyclerView, 2, 0).findViewById(R.id.card_recycler), 2, 1).performClick();
        Intent comments = assertStarted(CommentActivity.class);
        assertEquals("12", comments.getStringExtra("comment_id"));
        assertEquals("英雄联盟手游", comments.getStringExtra("title_name"));
    }
}
