/*
 * Checks the favourites screen for a signed-in user. With no liked goods, the empty view shows.
 * After a like row for goods 4 is added on the server, a new screen lists it with its title and
 * game and opens its detail when tapped.
 */
package com.tellerel.core.activities.kezi.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.core.R;
import com.google.gson.JsonObject;
import com.tellerel.core.activities.kezi.KeziTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class MyCollentActivityTest extends KeziTest {

    @Test
    public void favourites_areListed_andOneOpensItsDetail() {
        signIn("1005", "13800000005", "1");
        MyCollentActivity empty = start(MyCollentActivity.class);
        await(() -> empty.findViewById(R.id.is_null).getVisibility() == View.VISIBLE);

        JsonObject like = new JsonObject();
        like.addProperty("uid", "1005");
        like.addProperty("id", "4");
        server.table("kezi_likes").add(like);
        // A fresh screen is started so that the list is loaded again with the new like row.
        RecyclerView list = start(MyCollentActivity.class).findViewById(R.id.myrecycler);
        assertEquals("梦幻西游 高段位账号", text(row(list, 1, 0), R.id.content_card));
        assertEquals("梦幻西游", text(row(list, 1, 0), R.id.game_name));
        row(list, 1, 0).performClick();
        assertEquals("4", assertStarted(GoodsContentActivity.class).getStringExtra("content_id"));
    }
}
