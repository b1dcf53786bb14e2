/*
 * Opens the pack list screen for one game, passing its name, pack count text, id and icon as
 * extras. It checks that the header shows the name and count and that the loaded rows carry pack
 * titles, then taps a row and checks which pack screen is started.
 */
package com.tellerel.core.activities.kezi.ui.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.core.R;
import com.tellerel.core.activities.kezi.KeziTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class GiftContentActivityTest extends KeziTest {

    @Test
    public void aGamesPacks_areListed_andOneOpensItsDetail() {
        GiftContentActivity activity = start(GiftContentActivity.class, "title_name", "王者荣耀", "comment_id", "1",
                "title_content", "3个礼包", "figt_icon", "https://img.store.example/gg1.png");
        assertEquals("王者荣耀", text(activity.getWindow().getDecorView(), R.id.title));
        assertEquals("3个礼包", text(activity.getWindow().getDecorView(), R.id.category));
        RecyclerView list = activity.findViewById(R.id.myrecycler);
        assertEquals("新手礼包", text(row(list, 2, 0), R.id.title_content));
        assertEquals("皮肤体验卡", text(row(list, 2, 1), R.id.category));
        // The second row stands for pack 102, whose id is passed on as comment_id.
        row(list, 2, 1).performClick();
        assertEquals("102", assertStarted(GiftContentNumActivity.class).getStringExtra("comment_id"));
    }
}
