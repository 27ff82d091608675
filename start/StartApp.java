// The README's start command: starts the backend replacement, then plays the host's part
// (Robolectric) for the app: its Application and launcher activity, started as Android starts them,
// and each screen an activity opens. Optional -Dsteps are the user's taps and typing. After each
// step it prints what the screen shows and saves a screenshot under target/screens/. When the app
// starts the camera, it plays the camera's part: a photo in the file the app gave it. Not a test.
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import stubserver.PileServer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    /**
     * Created when the class loads, on the port given by -Dport, or 0 when none is given.
     */
    private static final PileServer SERVER = PileServer.startForApp(Integer.getInteger("port", 0));
    /**
     * The activity that steps act on; settle replaces it whenever a started activity is opened.
     */
    private Activity current;
    /**
     * Counter that prefixes screenshot names so the files sort in step order.
     */
    private int shot;

    /** Loads this class, and so points the app at the server, before the app is created. */
    @BeforeClass
    public static void pointAppAtServer() {
        System.out.println("server replacement: " + SERVER.baseUrl());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void run() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        open(launch);
        show("start");
        // Steps are separated by ';', each "kind:target": "type:name=abc" sets view "name" to
        // "abc", "row:list#2" clicks the third row of "list", and any other kind clicks the view.
        for (String step : System.getProperty("steps", "").split(";")) {
            if (step.trim().isEmpty()) continue;
            // The limit of 2 keeps any later colons inside the target.
            String[] p = step.trim().split(":", 2);
            // The view's id name is the part before the first '=' or '#'.
            View v = find(p[1].split("[=#]")[0]);
            // The text is everything after the first '=', so further '=' signs stay in it.
            if (p[0].equals("type")) ((TextView) v).setText(p[1].substring(p[1].indexOf('=') + 1));
            else if (p[0].equals("row")) row((RecyclerView) v, Integer.parseInt(p[1].substring(p[1].indexOf('#') + 1)));
            else v.performClick();
            // Settling before printing lets server replies and newly started screens appear in the
            // output of this step.
            settle();
            show(step.trim());
        }
    }

    private void open(Intent intent) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        current = Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Lets replies arrive and opens any screen the current one started, as Android would. */
    private void settle() throws Exception {
        // Each round gives the main looper 20 ms and sleeps 20 ms of real time so replies from
        // other threads can arrive. After opening a screen or answering the camera, i is reset, so
        // each such event gets another 40 rounds, at least 800 ms of looper time.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                open(next);
                i = 0;
            } else if (next != null && MediaStore.ACTION_IMAGE_CAPTURE.equals(next.getAction())) {
                // Writes a 640×480 single-colour JPEG into the uri the app passed as EXTRA_OUTPUT,
                // then returns RESULT_OK as a camera would.
                try (OutputStream out = current.getContentResolver().openOutputStream(next.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
                    Bitmap photo = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
                    photo.eraseColor(Color.rgb(70, 110, 160));
                    photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                shadowOf(current).receiveResult(next, Activity.RESULT_OK, null);
                i = 0;
            }
        }
    }

    private View find(String idName) {
        int id = current.getResources().getIdentifier(idName, "id", current.getPackageName());
        // A showing dialog is searched first, so its view wins over a view with the same id on the
        // screen beneath it.
        Dialog d = ShadowDialog.getLatestDialog();
        View v = d != null && d.isShowing() ? d.findViewById(id) : null;
        if (v == null) v = current.findViewById(id);
        if (v == null) throw new IllegalArgumentException("no view " + idName + " on " + current.getLocalClassName());
        return v;
    }

    private static void row(RecyclerView list, int position) {
        // 720 by up to 1280 px matches the configured 360dp×640dp at xhdpi (2×); without measure
        // and layout the row's holder would not exist yet.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private void show(String step) throws Exception {
        System.out.println("== after " + step + ": " + current.getLocalClassName()
                + (current.isFinishing() ? " (closed)" : ""));
        View root = current.getWindow().getDecorView();
        print(root);
        Dialog d = ShadowDialog.getLatestDialog();
        View top = d != null && d.isShowing() ? d.getWindow().getDecorView() : null;
        if (top != null) {
            System.out.println("-- dialog:");
            print(top);
        }
        if (ShadowToast.getTextOfLatestToast() != null) System.out.println("-- toast: " + ShadowToast.getTextOfLatestToast());
        // The screenshot takes the screen's decor size, and a dialog is drawn over it centred:
        // with a 720 px root and a 600 px dialog, x shifts by 60.
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        root.draw(c);
        if (top != null) {
            c.translate((root.getWidth() - top.getWidth()) / 2f, (root.getHeight() - top.getHeight()) / 2f);
            top.draw(c);
        }
        // The file name gives the step count and the screen's class, e.g. "3-LoginActivity.png".
        File f = new File("target/screens/" + (++shot) + "-" + current.getClass().getSimpleName() + ".png");
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("-- screenshot: " + f);
    }

    private static void print(View v) {
        // Views that are not VISIBLE are skipped together with their whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            // Only ids whose top byte is 0x7f, the app's own resources, get a name; framework ids,
            // and View.NO_ID (-1, top byte 0xff), print empty brackets.
            String id = v.getId() >>> 24 == 0x7f ? v.getResources().getResourceEntryName(v.getId()) : "";
            System.out.println("  [" + id + "] " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
        }
    }
}
