/*
 * Checks the my-gifts screen for user 1003. It shows its empty view until a claim record exists,
 * then lists the claimed pack with its title and code. The row's copy button puts the bare code on
 * the clipboard and shows a toast.
 */
package com.tellerel.core.activities.kezi.ui.activity;

import android.content.ClipboardManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.core.R;
import com.google.gson.JsonObject;
import com.tellerel.core.activities.kezi.KeziTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

public class MyGiftActivityTest extends KeziTest {

    @Test
    public void myGifts_listTheirCodes_withCopy() {
        signIn("1003", "13800000003", "1");
        MyGiftActivity empty = start(MyGiftActivity.class);
        await(() -> empty.findViewById(R.id.is_null).getVisibility() == View.VISIBLE);

        JsonObject claim = new JsonObject();
        claim.addProperty("uid", "1003");
        claim.addProperty("pack", "201");
        claim.addProperty("code", "YS-0001");
        server.table("kezi_claims").add(claim);
        MyGiftActivity activity = start(MyGiftActivity.class);
        View row = row(activity.findViewById(R.id.myrecycler), 1, 0);
        // The title comes from pack 201, since the claim record holds only the pack id and the
        // code.
        assertEquals("原石礼包", text(row, R.id.title_content));
        assertEquals("礼包码：YS-0001", text(row, R.id.gift_cdk));
        row.findViewById(R.id.copy_cdk).performClick();
        assertEquals("YS-0001", RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class).getText().toString());
        assertEquals("复制成功，马上领取了。", ShadowToast.getTextOfLatestToast());
    }
}
