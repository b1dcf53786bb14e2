package com.tellerel.core.activities.kezi.ui.activity;

import android.app.Dialog;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.core.R;
import com.tellerel.core.activities.kezi.KeziTest;
import com.tellerel.core.activities.kezi.customview.recyclerview.ImageRecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A guide's page; its pictures go through the list framework (BaseRecyclerView, BaseAdapter, holders, ItemClickListener). */
public class GongLueContentActivityTest extends KeziTest {

    @Test
    public void guide_showsItsTextAndPictures_aTappedPictureOpensLarge() {
        GongLueContentActivity activity = start(GongLueContentActivity.class, "tribalId", "1", "title", "王者荣耀出装攻略");
        assertEquals("王者荣耀出装攻略", text(activity.getWindow().getDecorView(), R.id.title));
        ImageRecyclerView pictures = activity.findViewById(R.id.img_recycler);
        RecyclerView list = (RecyclerView) pictures.getChildAt(pictures.getChildCount() - 1);
        row(list, 2, 1).performClick();
        assertEquals("前期先出鞋子，中期补足防御。", text(activity.getWindow().getDecorView(), R.id.content));
        assertEquals(2, pictures.getAdapter().getItemCount());
        assertTrue(row(list, 2, 1).findViewById(R.id.img_card) instanceof ImageView);
        Dialog large = ShadowDialog.getLatestDialog();
        assertTrue(large.isShowing());
    }
}
