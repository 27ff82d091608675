/*
 * Drives PersonActivity after a login. The version check compares the installed versionCode with
 * SERVER's. A newer version asks to update, downloads the package behind a progress dialog and
 * starts an install through the app's file provider. Further tests cover the support dial intent
 * and logging out, which finishes MainActivity but not the login screen.
 */
package com.lormeria.inspect.mine;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lormeria.inspect.AppTest;
import com.lormeria.inspect.MainActivity;
import com.lormeria.inspect.MyApplication;
import com.lormeria.inspect.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Check for update, call support, log out. */
public class PersonActivityTest extends AppTest {
    /**
     * Set by each login so logOutReturnsToLogin can check afterwards that the login screen stayed
     * open.
     */
    private LoginActivity login;

    private PersonActivity open() {
        login = login("zhangsan", "123456");
        // The home intent is consumed, so later getNextStartedActivity calls see only what
        // PersonActivity starts.
        shadowOf(login).getNextStartedActivity();
        return Robolectric.buildActivity(PersonActivity.class).setup().get();
    }

    @Test
    public void newerVersionDownloadsAndAsksToInstall() throws Exception {
        PersonActivity person = open();
        click(person.findViewById(R.id.linear_ver));
        // The update check is asynchronous, and the tip appears once the server reports V1.0.1.
        waitFor(() -> latestDialog() != null && latestDialog().isShowing());
        Dialog tip = latestDialog();
        assertEquals("已有新版本V1.0.1，是否确定更新?", ((TextView) tip.findViewById(R.id.tv_content)).getText().toString());
        tip.findViewById(R.id.tv_ok).performClick(); // the task's result waits for the main looper
        assertFalse(tip.isShowing());
        Dialog progress = latestDialog();
        assertTrue(progress.isShowing());
        // flag_version_down is raised while the download runs and cleared after it ends, as the
        // last assertion checks.
        assertTrue(MyApplication.flag_version_down);

        // The progress dialog closes when the download finishes, and by then the install intent
        // has been started.
        waitFor(() -> !progress.isShowing());
        Intent install = shadowOf(person).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        Uri uri = install.getData();
        // The package is shared through the file provider's authority, not as a file path.
        assertEquals("com.lormeria.inspect.fileProvider", uri.getAuthority());
        ProgressBar bar = progress.findViewById(R.id.progress);
        // Max and progress both equal the 262144-byte size. 262144 / (1024*1024) = 0.25, which
        // gives the label 0.25M/0.25M.
        assertEquals(256 * 1024, bar.getMax());
        assertEquals(256 * 1024, bar.getProgress());
        assertEquals("0.25M/0.25M", ((TextView) progress.findViewById(R.id.progress_number)).getText().toString());
        byte[] apk;
        // Reading through the content resolver proves the uri resolves to the whole saved file.
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(uri)) {
            apk = in.readAllBytes();
        }
        assertEquals(256 * 1024, apk.length);
        assertFalse(MyApplication.flag_version_down);
    }

    @Test
    public void sameVersionIsLatest() {
        PersonActivity person = open();
        // Setting the installed versionCode to 2 makes it match the server, so the check ends with
        // a toast instead of the update tip.
        shadowOf(person.getPackageManager()).getInternalMutablePackageInfo(person.getPackageName()).versionCode = 2;
        click(person.findViewById(R.id.linear_ver));
        waitFor(() -> "当前已是最新版本".equals(latestToast()));
        // Once the toast is shown, the last dialog raised must already be closed.
        assertFalse(latestDialog().isShowing());
    }

    @Test
    public void callSupportOpensDialer() {
        PersonActivity person = open();
        click(person.findViewById(R.id.tv_call));
        Intent dial = shadowOf(person).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
    }

    @Test
    public void logOutReturnsToLogin() {
        // lisi logs in here, and the login screen is kept to check that logging out leaves it
        // open.
        login = login("lisi", "654321");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        click(main.findViewById(R.id.linear_set));
        PersonActivity person = Robolectric.buildActivity(PersonActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Logout asks first, and only OK in the tip goes on.
        click(person.findViewById(R.id.tv_logout));
        Dialog tip = latestDialog();
        assertTrue(tip.isShowing());
        click(tip.findViewById(R.id.tv_ok));
        waitFor(person::isFinishing);
        assertEquals("退出成功", latestToast());
        // Both the settings screen and the home screen finish.
        assertTrue(main.isFinishing());
        assertFalse(login.isFinishing());
    }
}
