/*
 * Follows one comment thread. CommentActivity for comment_id 11 lists an existing comment, and
 * writing one requires login. WriteCommentActivity refuses empty content, then posts text and
 * returns to CommentActivity. A screen rebuilt from that intent shows the new comment second,
 * under the stored nickname.
 */
package com.tellerel.core.activities.kezi.ui.activity;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.core.R;
import com.tellerel.core.activities.kezi.KeziTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

public class CommentActivityTest extends KeziTest {

    @Test
    public void comments_areListed_andAWrittenOneShowsInTheList() {
        CommentActivity comments = start(CommentActivity.class, "title_name", "王者荣耀", "comment_id", "11");
        RecyclerView list = comments.findViewById(R.id.myrecycler);
        assertEquals("这游戏真好玩", text(row(list, 1, 0), R.id.tv_comment_content));
        assertEquals("老玩家", text(row(list, 1, 0), R.id.tv_comment_username));
        comments.findViewById(R.id.write_comment).performClick();
        // Logged out, the write button goes to the login screen instead of the writer.
        assertStarted(LoginTjhActivity.class);

        signIn("1001", "13800000001", "1");
        comments.findViewById(R.id.write_comment).performClick();
        Intent write = assertStarted(WriteCommentActivity.class);
        assertEquals("11", write.getStringExtra("comment_id"));
        WriteCommentActivity writer = Robolectric.buildActivity(WriteCommentActivity.class, write).setup().get();
        writer.findViewById(R.id.write_comment).performClick();
        // The empty-content check is read without waiting, so the toast must be shown during the
        // click itself.
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) writer.findViewById(R.id.edit_content)).setText("求组队");
        writer.findViewById(R.id.write_comment).performClick();
        Intent back = assertStarted(CommentActivity.class);
        awaitToast("发表成功");

        // Building the list from the returned intent reloads the thread with the extras the writer
        // passed back.
        list = Robolectric.buildActivity(CommentActivity.class, back).setup().get().findViewById(R.id.myrecycler);
        assertEquals("求组队", text(row(list, 2, 1), R.id.tv_comment_content));
        assertEquals("老玩家", text(row(list, 2, 1), R.id.tv_comment_username));
    }
}
