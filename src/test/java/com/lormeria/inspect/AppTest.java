package com.lormeria.inspect;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.lormeria.inspect.mine.LoginActivity;
import com.lormeria.inspect.utils.SPUtils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import stubserver.PileServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Base of the tests: one server replacement for the run, set anew before each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    public static final PileServer SERVER = startServer();

    private static PileServer startServer() {
        try {
            PileServer server = new PileServer(0);
            server.start();
            System.setProperty("inspect.baseUrl", server.baseUrl());
            System.setProperty("inspect.qiniuHost", server.qiniuHost());
            return server;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Before
    public void resetServer() {
        SERVER.reset();
        MyApplication.manager = null;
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

    /** Logs in through the login screen as a user does; the screen it opens is its next started activity. */
    public static LoginActivity login(String name, String pw) {
        SPUtils.put(RuntimeEnvironment.getApplication(), "privacy_prolicy_new_yunma", true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_name)).setText(name);
        ((EditText) login.findViewById(R.id.login_pw)).setText(pw);
        click(login.findViewById(R.id.login_img_xieyi));
        click(login.findViewById(R.id.tv_ok));
        waitFor(() -> !login.loading.dialog.isShowing());
        return login;
    }

    public static String latestToast() {
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }
}
