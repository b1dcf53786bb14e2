/*
 * Checks the guide screen, whose header comes from the title extra while the body text and
 * pictures are loaded for the tribalId extra. The pictures are shown in an ImageRecyclerView, and
 * tapping one opens an enlarged picture. The second test drives the ImageAdapter directly to check
 * that rows keep their view holders as items are added past a size limit and removed.
 */
package com.tellerel.core.activities.kezi.ui.activity;

import android.app.Dialog;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.core.R;
import com.tellerel.core.activities.home.model.ArticleResponse;
import com.tellerel.core.activities.kezi.KeziTest;
import com.tellerel.core.activities.kezi.customview.recyclerview.ImageRecyclerView;
import com.tellerel.core.activities.kezi.customview.recyclerview.adapter.ImageAdapter;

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
        // ImageRecyclerView holds its RecyclerView as its last child, and rows and view holders
        // are read from that list.
        RecyclerView list = (RecyclerView) pictures.getChildAt(pictures.getChildCount() - 1);
        row(list, 2, 1).performClick();
        assertEquals("前期先出鞋子，中期补足防御。", text(activity.getWindow().getDecorView(), R.id.content));
        assertEquals(2, pictures.getAdapter().getItemCount());
        assertTrue(row(list, 2, 1).findViewById(R.id.img_card) instanceof ImageView);
        // The tap on the second picture is what opened this dialog.
        Dialog large = ShadowDialog.getLatestDialog();
        assertTrue(large.isShowing());
    }

    @Test
    public void pictures_addedPastTheLimitAndRemoved_moveTheRows() {
        GongLueContentActivity activity = start(GongLueContentActivity.class, "tribalId", "1", "title", "王者荣耀出装攻略");
        ImageRecyclerView pictures = activity.findViewById(R.id.img_recycler);
        RecyclerView list = (RecyclerView) pictures.getChildAt(pictures.getChildCount() - 1);
        row(list, 2, 1);
        // Kept so the check below can see that this holder moves with its item rather than being
        // rebuilt.
        RecyclerView.ViewHolder second = list.findViewHolderForAdapterPosition(1);
        ImageAdapter adapter = pictures.getAdapter();
        adapter.setMaxSize(2);
        adapter.addItem(new ArticleResponse.ArticleList.Article.ArticleImage("https://img.store.example/shot9.png"));
        // The adapter holds two pictures with a limit of two, so adding a third drops the first.
        // The old item 1 moves to position 0 with the same holder, and the new picture takes
        // position 1. The moves settle on a later layout pass, hence the wait.
        await(() -> list.findViewHolderForAdapterPosition(0) == second && list.findViewHolderForAdapterPosition(1) != null);
        RecyclerView.ViewHolder added = list.findViewHolderForAdapterPosition(1);
        adapter.removeItemAt(0);
        await(() -> list.findViewHolderForAdapterPosition(0) == added);
        assertEquals(1, adapter.getItemCount());
    }
}
