/*
 * Checks the generated view-binding classes by reflection. Each listed class is loaded and
 * inflated through its static inflate(LayoutInflater) method, and its root and every public View
 * field must be non-null, so a binding whose layout lost a view fails with the class and field
 * name. A second case binds a layout that lacks one of DealBinding's views and expects the error
 * to name that id. Both cases use one LayoutInflater taken from a set-up Robolectric activity.
 */
package com.core.binding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.core.R;
import com.core.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

public class ViewBindingsTest extends ServerTest {

    /**
     * Simple class names under com.core.binding. A name with no matching class makes Class.forName
     * throw, which fails the test.
     */
    private static final String[] VIEW_BINDINGS = {
            "AboutBinding", "DealBinding", "GiftContentBinding", "HomeContentTwoBinding",
            "LoginDialogBinding", "MainActivityBinding", "NameStateItemBinding", "NoticeDetailBinding",
            "NoticeItemBinding", "PactDialogBinding", "PermissionBinding", "RankTopBinding",
            "RebateContentBinding", "SaveMoneyBinding", "SaveMoneyContentBinding", "SignV3NewBinding",
            "SingleImageBinding", "SmallDialogUpdateBinding", "TequanItemBinding", "TitleViewBinding",
            "WriteCommentBinding"};

    /**
     * The inflater comes from an activity built through setup, so layouts inflate with an activity
     * context.
     */
    private final LayoutInflater inflater = LayoutInflater.from(Robolectric.buildActivity(Activity.class).setup().get());

    @Test
    public void inflate_findsEveryViewOfItsLayout() throws Exception {
        for (String name : VIEW_BINDINGS) {
            Class<?> type = Class.forName("com.core.binding." + name);
            ViewBinding binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            assertNotNull(name, binding.getRoot());
            // getDeclaredFields sees only the fields the binding class declares itself. The View
            // check skips fields of any other type.
            for (Field f : type.getDeclaredFields()) {
                if (Modifier.isPublic(f.getModifiers()) && View.class.isAssignableFrom(f.getType())) {
                    assertNotNull(name + "." + f.getName(), f.get(binding));
                }
            }
        }
    }

    @Test
    public void layoutMissingABoundView_failsWithItsName() {
        try {
            // fragment_save_money has no view with id frame, which DealBinding requires, so bind
            // throws before fail() is reached.
            DealBinding.bind(inflater.inflate(R.layout.fragment_save_money, null, false));
            fail();
        } catch (NullPointerException e) {
            assertEquals("Missing required view with ID: com.core:id/frame", e.getMessage());
        }
    }
}
