/*
 * Tests GiftActivity's category tabs and the my-gifts button. Each tab reloads the shared list
 * from the server: recommended shows three games, hot shows one, and new games shows its own
 * entry. A row opens GiftContentActivity with the game's id, name and pack count as extras. My
 * gifts goes to login until a user is signed in.
 */
package com.tellerel.core.activities.kezi.ui.activity;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.core.R;
import com.tellerel.core.activities.kezi.KeziTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class GiftActivityTest extends KeziTest {

    @Test
    public void categoryTabs_loadTheirLists_andARowOpensTheGamesPacks() {
        GiftActivity activity = start(GiftActivity.class);
        RecyclerView list = activity.findViewById(R.id.myrecycler);
        assertEquals("王者荣耀", text(row(list, 3, 0), R.id.title_content));
        activity.findViewById(R.id.remen).performClick();
        // The wait is on the item count, because a tab switch reloads the list asynchronously and
        // old rows may still be showing.
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("原神", text(row(list, 1, 0), R.id.title_content));
        activity.findViewById(R.id.new_Games).performClick();
        await(() -> "新游测试".equals(text(row(list, 1, 0), R.id.title_content)));

        activity.findViewById(R.id.tuijian).performClick();
        await(() -> "王者荣耀".equals(text(row(list, 1, 0), R.id.title_content)));
        // The click happens only after the recommended tab has reloaded, so the intent carries row
        // 0's data from that tab.
        row(list, 1, 0).performClick();
        Intent packs = assertStarted(GiftContentActivity.class);
        assertEquals("1", packs.getStringExtra("comment_id"));
        assertEquals("王者荣耀", packs.getStringExtra("title_name"));
        assertEquals("3个礼包", packs.getStringExtra("title_content"));
    }

    @Test
    public void myGifts_needLogin() {
        GiftActivity activity = start(GiftActivity.class);
        activity.findViewById(R.id.goto_gift).performClick();
        assertStarted(LoginTjhActivity.class);
        signIn("1001", "13800000001", "1");
        activity.findViewById(R.id.goto_gift).performClick();
        assertStarted(MyGiftActivity.class);
    }
}
