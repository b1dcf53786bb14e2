package com.core;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gushenge.core.data.UserManager;

import java.time.Duration;

import app.shared.core.http.request.ActionDispatcher;
import kotlin.Unit;

import static org.robolectric.Shadows.shadowOf;

/** The game box's screens against the stand-in server: a logged-in user, and the rows of its lists. */
public abstract class GameBoxTest extends ServerTest {

    protected static void login() {
        ActionDispatcher.INSTANCE.login("player", "123456", () -> Unit.INSTANCE);
        await(() -> !UserManager.INSTANCE.getToken().isEmpty());
    }

    /** Lets the app's clock run, for its timers and animations. */
    protected static void pass(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The view of a list's row, scrolled into sight. */
    protected static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = null;
        for (int i = 0; i < 5 && holder == null; i++) {
            list.stopScroll();
            list.scrollToPosition(position);
            pass(50);
            holder = list.findViewHolderForAdapterPosition(position);
        }
        return holder.itemView;
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
