/*
 * Starts the app as the launcher would on a first run. The privacy dialog shows on LoginActivity
 * until accepted, and the agreement is stored under privacy_prolicy_new_yunma. Declining finishes
 * the screen and leaves the flag false.
 */
package com.lormeria.inspect.mine;

import com.lormeria.inspect.AppTest;
import com.lormeria.inspect.MyApplication;
import com.lormeria.inspect.R;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.lormeria.inspect.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The launcher screen on a fresh install, and the privacy dialog. */
public class StartTest extends AppTest {

    @SuppressWarnings("unchecked")
    @Test
    public void freshStartShowsPrivacyDialogOnceAgreed() throws Exception {
        // The launch intent comes from the manifest, so this checks that LoginActivity is the
        // entry point and MyApplication the application class.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.lormeria.inspect");
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        assertEquals(LoginActivity.class, cls);
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        // uploadManager is already set before any activity is built.
        assertNotNull(MyApplication.uploadManager);

        // Built from the launch intent, as a fresh start would be.
        LoginActivity first = (LoginActivity) Robolectric.buildActivity(cls, launch).setup().get();
        assertNotNull(first.findViewById(R.id.login_name));
        Dialog privacy = first.dialogVersionPrivateNewTip.dialog;
        assertTrue(privacy.isShowing());
        click(first.dialogVersionPrivateNewTip.tv_private_ok);
        assertFalse(privacy.isShowing());
        // Accepting stores true, and that stored value keeps the dialog away next time.
        assertEquals(true, SPUtils.get(first, "privacy_prolicy_new_yunma", false));

        LoginActivity second = (LoginActivity) Robolectric.buildActivity(cls, launch).setup().get();
        // On the second launch the dialog object is never created, so the field stays null.
        assertEquals(null, second.dialogVersionPrivateNewTip);
    }

    @Test
    public void decliningPrivacyClosesTheApp() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Cancel finishes the screen and leaves the stored flag at its default of false.
        click(login.dialogVersionPrivateNewTip.tv_private_cancel);
        assertTrue(login.isFinishing());
        assertEquals(false, SPUtils.get(login, "privacy_prolicy_new_yunma", false));
    }
}
