package com.lormeria.inspect;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.lormeria.inspect.mine.LoginActivity;
import com.lormeria.inspect.utils.SPUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.PileServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Base of the tests: one server replacement for the run, set anew before each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    public static final PileServer SERVER = PileServer.startForApp(0);

    /** Loads this class, and so points the app at the server, before the app starts. */
    @BeforeClass
    public static void pointAppAtServer() {
    }

    @Before
    public void resetServer() throws Exception {
        SERVER.reset();
        MyApplication.manager = null;
        // FileProvider keeps each authority's roots in a static cache, but every test has new folders
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Runs the main looper until the condition holds (replies arrive on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("condition not met in time");
    }

    public static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // ButterKnife's debouncing listener re-enables clicks on the next main-loop turn
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The login screen (privacy already agreed) with name and password typed in. */
    public static LoginActivity loginScreen(String name, String pw) {
        SPUtils.put(RuntimeEnvironment.getApplication(), "privacy_prolicy_new_yunma", true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_name)).setText(name);
        ((EditText) login.findViewById(R.id.login_pw)).setText(pw);
        return login;
    }

    /** Logs in through the login screen as a user does; the screen it opens is its next started activity. */
    public static LoginActivity login(String name, String pw) {
        LoginActivity login = loginScreen(name, pw);
        click(login.findViewById(R.id.login_img_xieyi));
        click(login.findViewById(R.id.tv_ok));
        waitFor(() -> !login.loading.dialog.isShowing());
        return login;
    }

    /** The plate keyboard's key with this label, or null. */
    public static View key(ViewGroup keyboard, String text) {
        for (int r = 0; r < keyboard.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) keyboard.getChildAt(r);
            for (int i = 0; i < row.getChildCount(); i++)
                if (((TextView) row.getChildAt(i)).getText().toString().equals(text)) return row.getChildAt(i);
        }
        return null;
    }

    /** Taps a photo cell, then plays the camera's part: a real JPEG in the file the app gave it. */
    public static void takePhoto(Activity a, View cell) throws Exception {
        click(cell);
        ShadowActivity.IntentForResult camera;
        do camera = shadowOf(a).getNextStartedActivityForResult(); // skips the permission requests
        while (!MediaStore.ACTION_IMAGE_CAPTURE.equals(camera.intent.getAction()));
        try (FileOutputStream out = new FileOutputStream(new File(a.getExternalCacheDir(), "roadTemp.jpg"))) {
            Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(a).receiveResult(camera.intent, Activity.RESULT_OK, null);
    }

    public static String latestToast() {
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }
}
