/*
 * Checks the tribe screen: the title comes from the tribalName extra, and the posts loaded for
 * tribalId 1 show their title and date in the list.
 */
package com.tellerel.core.activities.kezi.ui.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.core.R;
import com.tellerel.core.activities.kezi.KeziTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class TribalContentActivityTest extends KeziTest {

    @Test
    public void tribe_showsItsNameAndPosts() {
        TribalContentActivity activity = start(TribalContentActivity.class, "tribalId", "1", "tribalName", "MOBA部落");
        assertEquals("MOBA部落", text(activity.getWindow().getDecorView(), R.id.title));
        RecyclerView posts = activity.findViewById(R.id.myrecycler);
        assertEquals("打野入门", text(row(posts, 2, 1), R.id.title_content));
        // The category view of a post row holds its date in year-month-day form.
        assertEquals("2024-05-03", text(row(posts, 2, 1), R.id.category));
    }
}
