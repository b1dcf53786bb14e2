/*
 * Tests the generated data-binding mapper. Each layout in its tag table must give the expected
 * binding class through both bind and setContentView. A root tagged for another layout, or
 * carrying no tag, must be refused, while a layout outside the table gives null. Bound variables
 * must reach their views.
 */
package com.core;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.core.binding.HomeTwoItemBinding;
import com.core.binding.ItemDataBindingBase;
import com.core.binding.ScreenDataBindingBase;
import com.tellerel.core.http.bean.Fanli;
import com.tellerel.core.http.bean.NewsTaskData;
import com.tellerel.core.http.bean.ShareData;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

public class DataBinderMapperImplTest extends ServerTest {

    /**
     * Built once per test instance; the first test's setContentView replaces this activity's
     * content for each layout in turn.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final LayoutInflater inflater = LayoutInflater.from(activity);

    @SuppressWarnings("unchecked")
    private static Map<String, Integer> layoutTags() throws Exception {
        // layoutTags is a static field of the nested holder, so get(null) reads it without an
        // instance; setAccessible allows the read whatever its visibility.
        Field f = Class.forName("com.core.DataBinderMapperImpl$LayoutTagHolder").getDeclaredField("layoutTags");
        f.setAccessible(true);
        return (Map<String, Integer>) f.get(null);
    }

    /** The class the mapper builds for a layout: its name in camel case, but for three named otherwise. */
    private static String bindingName(String layout) {
        switch (layout) {
            case "activity_share_new": return "ShareScreenBinding";
            case "activity_success_task": return "NewsTaskBindingImpl";
            case "item_new_task": return "NewsTaskItemBinding";
        }
        StringBuilder name = new StringBuilder();
        // Capitalises each underscore-separated part: activity_vip_price becomes
        // ActivityVipPriceBinding.
        for (String part : layout.split("_")) name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        return name.append("Binding").toString();
    }

    @Test
    public void eachLayout_bindsToTheMappersClass() throws Exception {
        Map<String, Integer> tags = layoutTags();
        // The table holds 61 layouts; adding or removing a data-binding layout changes this count.
        assertEquals(61, tags.size());
        ArrayList<String> wrong = new ArrayList<>();
        for (Map.Entry<String, Integer> e : tags.entrySet()) {
            // Keys look like layout/item_gift_0, so stripping the layout/ prefix and the
            // two-character suffix leaves item_gift.
            String layout = e.getKey().substring("layout/".length(), e.getKey().length() - 2);
            String expected = "com.core.binding." + bindingName(layout);
            View view = inflater.inflate(e.getValue(), null, false);
            ViewDataBinding bound = DataBindingUtil.bind(view);
            ViewDataBinding set = DataBindingUtil.setContentView(activity, e.getValue());
            // A layout fails if either path builds another class, if the binding's root is not the
            // inflated view, or if the view is not registered to that binding.
            if (!expected.equals(bound.getClass().getName()) || !expected.equals(set.getClass().getName())
                    || bound.getRoot() != view || DataBindingUtil.getBinding(view) != bound) {
                wrong.add(layout);
            }
        }
        // Collecting failures and comparing them with an empty list reports every mismatched
        // layout at once.
        assertEquals(new ArrayList<String>(), wrong);
    }

    @Test
    public void rootWithAnotherLayoutsTag_fails() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View gift = inflater.inflate(R.layout.item_gift, null, false);
        try {
            // item_gift's root carries layout/item_gift_0, so asking for item_mygift's binder is
            // refused with a message naming both.
            mapper.getDataBinder(null, gift, R.layout.item_mygift);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("The tag for item_mygift is invalid. Received: layout/item_gift_0", e.getMessage());
        }
        try {
            // A bare View carries no tag at all, which gives a different message.
            mapper.getDataBinder(null, new View(activity), R.layout.item_mygift);
            fail();
        } catch (RuntimeException e) {
            assertEquals("view must have a tag", e.getMessage());
        }
        // a layout of no data binding is not the mapper's
        assertEquals(null, mapper.getDataBinder(null, gift, R.layout.tab_content));
    }

    @Test
    public void variables_reachTheirViews() {
        ScreenDataBindingBase share = DataBindingUtil.setContentView(activity, R.layout.activity_share_new);
        share.setData(new ShareData("已邀请", "已获得", "3人", "30金币", "3", "300", "<b>规则</b>", "https://x/invite"));
        share.executePendingBindings();
        assertEquals("已邀请", share.leftTitleText.getText().toString());
        assertEquals("已获得", share.rightTitleText.getText().toString());
        assertEquals("3", share.numText.getText().toString());
        assertEquals("300", share.coinText.getText().toString());
        // These two values are checked by counting views that show them: the fourth constructor
        // value appears in two views and the third in one.
        assertEquals(2, texts(share.getRoot(), "30金币"));
        assertEquals(1, texts(share.getRoot(), "3人"));
        share.setData(null);
        share.executePendingBindings();
        assertEquals("", share.leftTitleText.getText().toString());
        assertEquals(0, texts(share.getRoot(), "30金币"));

        ItemDataBindingBase task = DataBindingUtil.bind(inflater.inflate(R.layout.item_new_task, null, false));
        task.setData(new NewsTaskData("", "绑定手机", "绑定后可找回账号", "10", "0", "1", 0, 203, "去绑定", ""));
        task.executePendingBindings();
        assertEquals("绑定手机", task.taskTitle.getText().toString());
        assertEquals("绑定后可找回账号", task.taskMsg.getText().toString());

        HomeTwoItemBinding game = DataBindingUtil.bind(inflater.inflate(R.layout.item_game_hometwo_content_item, null, false));
        game.setItem(new Fanli(new ArrayList<>(), "", "7", "仙侠传", 120));
        game.executePendingBindings();
        assertEquals(1, texts(game.getRoot(), "仙侠传"));
    }

    /** How many TextViews under root show text. */
    private static int texts(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        int n = 0;
        // findViewsWithText matches case-insensitive substrings, so the exact comparison drops
        // views such as one showing 13人 when counting 3人; every match is cast to TextView.
        for (View v : found) if (((TextView) v).getText().toString().equals(text)) n++;
        return n;
    }
}
