// The start: runs the app under Robolectric as a device would. It starts the stand-in server
// (stubs/server) and points the app at it, starts the manifest's launcher activity or the one named
// (like `am start -n com.core/.X -e key value`), follows the activities the app starts, performs the
// taps and typing given, lets the app's requests finish, prints each screen and writes a PNG of the
// last one. Run by name (README):
//   mvn -q test -Dtest=Device [-Dstart=ClassName] [-Dextras="key=value,n:int=1"] [-Dscreen=w800dp-h3000dp]
//       [-Dsteps="tap:id;type:id=text;back;drawer;open:ClassName?key=value&n:int=1"]
package stubs.device;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.function.Predicate;

import stubs.server.StubServer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Device {

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private int toastsSeen;

    @Test
    public void run() throws Exception {
        StubServer server = StubServer.start();
        String screen = System.getProperty("screen", "");
        if (!screen.isEmpty()) RuntimeEnvironment.setQualifiers(screen);
        Application app = RuntimeEnvironment.getApplication();
        String start = System.getProperty("start", "");
        String extras = System.getProperty("extras", "");
        open(intent(start.isEmpty() ? launcher(app) : find(app, start), extras.isEmpty() ? new String[0] : extras.split(",")));
        settle();
        String steps = System.getProperty("steps", "");
        for (String step : steps.isEmpty() ? new String[0] : steps.split(";")) {
            System.out.println("> " + step);
            act(step.trim());
            settle();
        }
        print(true);
        server.stop();
    }

    private String launcher(Application app) {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        return app.getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo.name;
    }

    private String find(Application app, String name) throws Exception {
        String simple = name.substring(name.lastIndexOf('/') + 1);
        for (ActivityInfo a : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            if (a.name.equals(simple) || a.name.endsWith("." + simple.replaceFirst("^\\.", ""))) return a.name;
        }
        throw new IllegalArgumentException("no activity " + name + " in the manifest");
    }

    /** An intent for the activity, with extras written key=value, n:int=5 or b:bool=true. */
    private Intent intent(String activity, String[] extras) {
        Intent intent = new Intent(Intent.ACTION_MAIN).setComponent(new ComponentName(RuntimeEnvironment.getApplication(), activity));
        for (String e : extras) {
            String key = e.substring(0, e.indexOf('=')), value = e.substring(e.indexOf('=') + 1);
            if (key.endsWith(":int")) intent.putExtra(key.substring(0, key.length() - 4), Integer.parseInt(value));
            else if (key.endsWith(":bool")) intent.putExtra(key.substring(0, key.length() - 5), Boolean.parseBoolean(value));
            else intent.putExtra(key, value);
        }
        return intent;
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        stack.push(Robolectric.buildActivity(cls, intent).setup());
    }

    private Activity top() {
        return stack.peek().get();
    }

    /** Lets the main thread and the app's requests run, following the activities it starts. */
    private void settle() throws Exception {
        long end = System.currentTimeMillis() + Long.getLong("wait", 2000);
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                print(false);
                ComponentName c = next.getComponent();
                // An intent for another package is only printed and never launched, where a device
                // would start the other app.
                if (c != null && c.getPackageName().equals(top().getPackageName())) {
                    open(next);
                    end = System.currentTimeMillis() + Long.getLong("wait", 2000);
                } else {
                    System.out.println("intent out: " + next);
                }
            }
            // Finished activities are popped only while another lies under them, so the last
            // activity stays on screen even when it is finishing, unlike a device, which would
            // close it.
            while (stack.size() > 1 && top().isFinishing()) {
                stack.pop().pause().stop().destroy();
                stack.peek().resume();
            }
            Thread.sleep(20);
        }
    }

    private void act(String step) throws Exception {
        if (step.equals("back")) {
            // The back step calls onBackPressed on the top activity directly, with no key event,
            // so a dialog or popup in front does not receive it as it would from a device's back
            // key.
            top().onBackPressed();
            return;
        }
        if (step.equals("drawer")) {
            ((DrawerLayout) search(top().getWindow().getDecorView(), v -> v instanceof DrawerLayout)).openDrawer(GravityCompat.START, false);
            return;
        }
        if (step.startsWith("wait:")) {
            try {
                Thread.sleep(Long.parseLong(step.substring(5)));
            } catch (InterruptedException ignored) {
            }
            return;
        }
        String what = step.substring(step.indexOf(':') + 1);
        if (step.startsWith("open:")) {
            String[] nameAndExtras = what.split("\\?", 2);
            print(false);
            open(intent(find(RuntimeEnvironment.getApplication(), nameAndExtras[0]),
                    nameAndExtras.length > 1 ? nameAndExtras[1].split("&") : new String[0]));
        } else if (step.startsWith("enter:")) {
            // Both enter: and the type: branch below work on the field directly. enter: calls
            // onEditorAction with the field's IME action, and type: replaces the whole text at
            // once with setText. No keyboard, IME or key events take part, as they would when
            // typing on a device.
            EditText e = (EditText) view(what);
            e.onEditorAction(e.getImeOptions() & EditorInfo.IME_MASK_ACTION);
        } else if (step.startsWith("type:")) {
            ((EditText) view(what.substring(0, what.indexOf('=')))).setText(what.substring(what.indexOf('=') + 1));
        } else if (step.startsWith("tap:")) {
            // tap calls performClick on the view or its nearest clickable ancestor instead of
            // sending touch events, so touch listeners and pressed states never run as they would
            // for a finger on a device.
            View v = view(what);
            while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
            v.performClick();
        } else {
            throw new IllegalArgumentException("step? " + step);
        }
    }

    /** A view by id name, or by its text in quotes, in the front popup or dialog or else the activity. */
    private View view(String key) {
        View root = top().getWindow().getDecorView();
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) root = d.getWindow().getDecorView();
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (p != null && p.isShowing()) root = p.getContentView();
        Predicate<View> match = v -> key.startsWith("\"")
                ? v instanceof TextView && ((TextView) v).getText().toString().equals(key.replace("\"", "")) : key.equals(idName(v));
        View v = search(root, match);
        if (v == null && root != top().getWindow().getDecorView()) v = search(top().getWindow().getDecorView(), match);
        if (v == null) throw new IllegalArgumentException("no view " + key + " on " + top().getClass().getSimpleName());
        return v;
    }

    private View search(View v, Predicate<View> match) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (match.test(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = search(((ViewGroup) v).getChildAt(i), match);
                if (found != null) return found;
            }
        }
        return null;
    }

    private String idName(View v) {
        if (v.getId() == View.NO_ID) return null;
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (Exception e) {
            return null;
        }
    }

    private void print(boolean png) throws Exception {
        Activity a = top();
        System.out.println("== screen: " + a.getClass().getName() + (a.getTitle() == null ? "" : "  title: " + a.getTitle()));
        int shown = ShadowToast.shownToastCount();
        if (shown > toastsSeen) System.out.println("   toast: " + ShadowToast.getTextOfLatestToast()
                + (shown - toastsSeen > 1 ? "  (" + (shown - toastsSeen - 1) + " more before it)" : ""));
        toastsSeen = shown;
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) {
            System.out.println("   dialog:");
            tree(d.getWindow().getDecorView(), "     ");
        }
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (p != null && p.isShowing()) {
            System.out.println("   popup:");
            tree(p.getContentView(), "     ");
        }
        tree(a.getWindow().getDecorView(), "   ");
        if (png) {
            View root = a.getWindow().getDecorView();
            if (root.getWidth() > 0 && root.getHeight() > 0) {
                Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(b));
                File f = new File(System.getProperty("png", "target/screen.png")).getAbsoluteFile();
                try (FileOutputStream out = new FileOutputStream(f)) {
                    b.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("png: " + f);
            }
        }
    }

    private void tree(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = idName(v);
        String text = v instanceof TextView ? ((TextView) v).getText().toString() : "";
        if (text.isEmpty() && v instanceof EditText && ((EditText) v).getHint() != null) text = "hint: " + ((EditText) v).getHint();
        if (id != null || !text.isEmpty()) {
            System.out.println(indent + v.getClass().getSimpleName() + (id == null ? "" : " #" + id)
                    + (text.isEmpty() ? "" : " \"" + text.replace("\n", " ") + "\"")
                    + (v instanceof CompoundButton ? (((CompoundButton) v).isChecked() ? " [x]" : " [ ]") : ""));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) tree(((ViewGroup) v).getChildAt(i), indent + "  ");
        }
    }
}
