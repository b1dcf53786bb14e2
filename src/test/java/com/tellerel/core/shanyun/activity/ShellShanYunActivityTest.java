/*
 * Checks the sell screen: a rules dialog appears on start, and the photo grid starts with a single
 * tile that opens a picker over device images. Seven images are first inserted into MediaStore, so
 * the picker offers more entries than the grid accepts. Picking all seven leaves six grid items.
 * withText walks a view tree depth first to find the TextView with an exact label, which is how
 * the test reaches labels inside the rules dialog.
 */
package com.tellerel.core.shanyun.activity;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.core.R;
import com.core.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class ShellShanYunActivityTest extends ServerTest {

    /**
     * Returns the first match in depth-first order, or null; only TextViews and their subclasses
     * are compared.
     */
    private static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void sell_rulesDialog_upToSixPickedPhotosFillTheGrid() {
        Application app = RuntimeEnvironment.getApplication();
        // Stores an account and shiming "1" before the activity is built.
        app.getSharedPreferences("users_info", 0).edit().putString("uname", "aiwan01").putString("shiming", "1").commit();
        for (int i = 1; i <= 7; i++) {
            ContentValues image = new ContentValues();
            image.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + i + ".jpg");
            image.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);
        }
        ShellShanYunActivity activity = Robolectric.buildActivity(ShellShanYunActivity.class).setup().get();
        Dialog rules = ShadowDialog.getLatestDialog();
        assertNotNull(withText(rules.getWindow().getDecorView(), "我要卖号"));
        // Clicking this label in the rules dialog leaves the activity running, but get_cdk is no
        // longer clickable.
        withText(rules.getWindow().getDecorView(), "放弃出售").performClick();
        shadowOf(activity.getMainLooper()).idle();
        assertFalse(activity.findViewById(R.id.get_cdk).isClickable());

        RecyclerView grid = activity.findViewById(R.id.rvImages);
        assertEquals(1, grid.getAdapter().getItemCount());
        // Measuring and laying out by hand gives the grid real child views, which getChildAt needs
        // before anything can be clicked.
        grid.measure(0, 0);
        grid.layout(0, 0, 600, 400);
        grid.getChildAt(0).performClick();
        // The first dialog is closed with its negative button, so no picker runs and the grid
        // keeps its single item.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(activity.getMainLooper()).idle();
        assertEquals(1, grid.getAdapter().getItemCount());
        grid.getChildAt(0).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ListView list = picker.getListView();
        assertEquals(7, list.getAdapter().getCount());
        // Checks all seven list rows, one more than the grid ends up holding.
        for (int i = 0; i < 7; i++) list.performItemClick(null, i, i);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(activity.getMainLooper()).idle();
        // Seven picks yield six grid items, the limit named by this test.
        assertEquals(6, grid.getAdapter().getItemCount());
    }
}
