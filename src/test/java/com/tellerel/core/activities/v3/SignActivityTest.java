/*
 * Checks the daily sign-in screen for a logged-in account that signed in yesterday. Opening the
 * screen asks for confirmation in a dialog. Confirming awards 10 points, shows them, extends the
 * streak to two days and marks today in the month list. A second tap on the same day is refused,
 * and the points button opens the points mall.
 */
package com.tellerel.core.activities.v3;

import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.core.GameBoxTest;
import com.core.R;
import com.google.gson.JsonObject;
import com.tellerel.core.activities.PointsMallActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;

public class SignActivityTest extends GameBoxTest {

    @Test
    public void signIn_verifiesThenSignsOnceADayAndKeepsTheStreak() {
        JsonObject yesterday = new JsonObject();
        yesterday.addProperty("account", "player");
        yesterday.addProperty("date", LocalDate.now().minusDays(1).toString());
        // A record dated yesterday makes today's sign-in the second day in a row.
        server.table("welfare_signs").add(yesterday);
        login();
        SignActivity sign = Robolectric.buildActivity(SignActivity.class).setup().get();
        await(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog verify = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("今日签到可获得10积分，确认签到？", ((TextView) verify.findViewById(android.R.id.message)).getText().toString());
        verify.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> "签到成功，获得10积分".equals(ShadowToast.getTextOfLatestToast()));
        await(() -> "10".contentEquals(((TextView) sign.findViewById(R.id.tvPoint)).getText()));
        assertEquals("连续签到天数 2 天", text(sign.getWindow().getDecorView(), R.id.tv7));
        RecyclerView days = sign.findViewById(R.id.rvDays);
        // Days are listed from the first of the month, so today sits at the day of the month minus
        // one; on the 15th, for example, that is index 14.
        assertEquals("已签到", text(row(days, LocalDate.now().getDayOfMonth() - 1), R.id.tvStatus));

        sign.findViewById(R.id.tvSign).performClick();
        await(() -> "今日已签到".equals(ShadowToast.getTextOfLatestToast()));
        sign.findViewById(R.id.jifen).performClick();
        assertEquals(PointsMallActivity.class.getName(), awaitStarted().getComponent().getClassName());
    }
}
