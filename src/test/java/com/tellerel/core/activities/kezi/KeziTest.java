package com.tellerel.core.activities.kezi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.core.ServerTest;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** The kezi screens' tests: a signed-in user, rows of lists, texts and toasts. */
public abstract class KeziTest extends ServerTest {

    /** Stores a user as LoginTjhActivity does (uid, phone, real-name flag). */
    protected static void signIn(String uid, String phone, String shiming) {
        RuntimeEnvironment.getApplication().getSharedPreferences("users_info", Context.MODE_PRIVATE).edit()
                .putString("userId", uid).putString("uname", phone).putString("pwd", "123456")
                .putString("nickName", "老玩家").putString("shiming", shiming).commit();
    }

    protected static String pref(String key) {
        return RuntimeEnvironment.getApplication().getSharedPreferences("users_info", Context.MODE_PRIVATE).getString(key, null);
    }

    protected static <T extends Activity> T start(Class<T> activity, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), activity);
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    /** Waits until the list shows n rows, and returns row i. */
    protected static View row(RecyclerView list, int n, int i) {
        await(() -> list.getAdapter() != null && list.getChildCount() >= n && list.findViewHolderForAdapterPosition(i) != null);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The next activity the app starts must be this one; returns its intent. */
    protected static Intent assertStarted(Class<? extends Activity> activity) {
        Intent next = awaitStarted();
        assertEquals(activity.getName(), next.getComponent().getClassName());
        return next;
    }
}
