/*
 * Tests DealActivity's offer list against the server's deal_offers table. The adapter's data holds
 * one header row followed by the offers, six per page, so `open` waits for seven items. The tests
 * cover paging on scroll and paging after a refresh, an offer with no pictures, sorting through a
 * popup, keyword search, and the header shortcuts whose targets depend on login. Rows added to the
 * table are removed afterwards or given new ids.
 */
package com.tellerel.core.activities.deal;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.core.GameBoxTest;
import com.core.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.gushenge.core.beans.Deal;
import com.tellerel.core.activities.BaseFragmentActivity;
import com.tellerel.core.activities.LoginActivity;
import com.tellerel.core.activities.RecoverSmallActivity;
import com.tellerel.core.activities.SmallActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class DealActivityTest extends GameBoxTest {

    private static RecyclerView open() {
        RecyclerView list = Robolectric.buildActivity(DealActivity.class).setup().get().findViewById(R.id.rvList);
        await(() -> deals(list).size() == 7);
        return list;
    }

    /** The rows: the header, then the offers. */
    @SuppressWarnings("unchecked")
    private static List<Deal> deals(RecyclerView list) {
        // Reads the adapter's backing list, so counts include rows not yet laid out and include
        // the header.
        return ((BaseQuickAdapter<Deal, ?>) list.getAdapter()).getData();
    }

    private static String name(RecyclerView list, int row) {
        return deals(list).get(row).getName();
    }

    @Test
    public void list_nextPagesOnScroll_thenRefreshStartsAgain() {
        RecyclerView list = open();
        assertEquals("西游降魔录 80级满V 全套神装", text(row(list, 1), R.id.tvTitle));
        assertEquals("¥1288", text(row(list, 1), R.id.price));
        assertEquals("发布于 2024-05-20 21:30", text(row(list, 1), R.id.tvTime));
        assertEquals(3, ((RecyclerView) row(list, 0).findViewById(R.id.rvTop)).getAdapter().getItemCount());
        // Binding row 7 scrolls to the end of the first page, which loads the second: 7 grows to
        // 13 items. Row 13 then brings a third page of only two offers, giving 15.
        row(list, 7);
        await(() -> deals(list).size() == 13);
        assertEquals("西游降魔录 60级 稀有宠物", text(row(list, 9), R.id.tvTitle));
        row(list, 13);
        await(() -> deals(list).size() == 15);
        // After the short page, scrolling to the end and waiting 500 ms must load nothing more, so
        // a page shorter than six ends paging.
        row(list, 15);
        pass(500);
        assertEquals(15, deals(list).size());

        // The copy of d14 gets id d15 and a later create_time. After the refresh it must come
        // first, back on a single page of seven items.
        JsonObject offer = server.find("deal_offers", "id", "d14").deepCopy();
        offer.addProperty("id", "d15");
        offer.addProperty("create_time", "2024-06-01 08:00");
        server.table("deal_offers").add(offer);
        SwipeRefreshLayout refresh = ((View) list.getParent()).findViewById(R.id.srlRefresh);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(refresh, "mListener")).onRefresh();
        await(() -> deals(list).size() == 7 && name(list, 1).equals("三国战纪 区服前十"));
    }

    @Test
    public void anOfferWithoutPictures_isListed() {
        // A copy of d1 with an empty imgs array and the newest time becomes row 1, so its price
        // shows that such an offer is still bound. It is removed in finally.
        JsonObject offer = server.find("deal_offers", "id", "d1").deepCopy();
        offer.addProperty("id", "d0");
        offer.addProperty("create_time", "2024-06-02 08:00");
        offer.add("imgs", new JsonArray());
        server.table("deal_offers").add(offer);
        try {
            assertEquals("¥1288", text(row(open(), 1), R.id.price));
        } finally {
            server.table("deal_offers").remove(offer);
        }
    }

    @Test
    public void sortByPrice_andSearchByKeyword() {
        RecyclerView list = open();
        row(list, 0).findViewById(R.id.tvSort).performClick();
        // The sort choices appear in the latest PopupWindow. Child 1 is the ascending-price
        // choice: afterwards the cheapest offer is row 1 and row 6 is the dearest on the page.
        ViewGroup choices = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        choices.getChildAt(1).performClick();
        await(() -> name(list, 1).equals("仙剑奇缘 新手号 送礼包"));
        assertEquals("价格升序", text(row(list, 0), R.id.tvSort));
        assertEquals("西游降魔录 60级 稀有宠物", name(list, 6));

        EditText search = row(list, 0).findViewById(R.id.etSearch);
        search.setText("三国");
        // The search runs from the keyboard's search action. Five items means the header plus four
        // matching offers.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> deals(list).size() == 5);
        assertEquals("三国战纪 VIP3 武将若干", name(list, 1));
        // Clearing the search empties the field and reloads the full first page of seven items.
        row(list, 0).findViewById(R.id.ivClose).performClick();
        await(() -> deals(list).size() == 7);
        assertEquals("", search.getText().toString());
    }

    @Test
    public void shortcuts_openTheirScreens_theAccountOnesOnlyWhenLoggedIn() {
        RecyclerView list = open();
        View header = row(list, 0);
        // While logged out, btSold goes to login. btDealKnow needs no login and opens its screen
        // with int extra 7.
        header.findViewById(R.id.btSold).performClick();
        assertEquals(LoginActivity.class.getName(), awaitStarted().getComponent().getClassName());
        header.findViewById(R.id.btDealKnow).performClick();
        assertEquals(7, awaitStarted().getIntExtra("int", 0));

        // After login, btSold, btHistory (int 6) and btService open their own screens. Row 1 of
        // the top strip opens offer d2 with int extra 9.
        login();
        header.findViewById(R.id.btSold).performClick();
        assertEquals(SmallActivity.class.getName(), awaitStarted().getComponent().getClassName());
        header.findViewById(R.id.btHistory).performClick();
        Intent history = awaitStarted();
        assertEquals(BaseFragmentActivity.class.getName(), history.getComponent().getClassName());
        assertEquals(6, history.getIntExtra("int", 0));
        header.findViewById(R.id.btService).performClick();
        assertEquals(RecoverSmallActivity.class.getName(), awaitStarted().getComponent().getClassName());
        RecyclerView top = header.findViewById(R.id.rvTop);
        row(top, 1).performClick();
        Intent offer = awaitStarted();
        assertEquals(9, offer.getIntExtra("int", 0));
        assertEquals("d2", offer.getStringExtra("string"));
    }
}
