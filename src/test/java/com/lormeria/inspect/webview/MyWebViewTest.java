/*
 * Checks both agreement links in three places: the dialog the login screen shows on first open,
 * the login screen after logging in, and the person screen. Each click must start MyWebView with
 * urlType "data" and a url. The page must then show the expected title and load exactly that url,
 * which has to be an http address containing ".example/" and ending in the link's code.
 */
package com.lormeria.inspect.webview;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.lormeria.inspect.AppTest;
import com.lormeria.inspect.R;
import com.lormeria.inspect.mine.LoginActivity;
import com.lormeria.inspect.mine.PersonActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Every agreement / privacy link opens MyWebView with its title and loads its page. */
public class MyWebViewTest extends AppTest {

    @Test
    public void linksOpenTheirPageInTheWebView() {
        LoginActivity first = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The first-open dialog's links are reached through its window's decor view.
        View dialog = latestDialog().getWindow().getDecorView();
        assertOpens(first, dialog.findViewById(R.id.tv_private_xieyi), "用户协议", "xjd_user_policy");
        assertOpens(first, dialog.findViewById(R.id.tv_private_prolicy), "隐私政策", "xjd_privacy_policy");

        LoginActivity login = login("zhangsan", "123456");
        // Takes the activity the login started off the queue, so the next getNextStartedActivity
        // returns the web view's intent.
        shadowOf(login).getNextStartedActivity();
        assertOpens(login, login.findViewById(R.id.tv_user_pri), "用户协议", "xjd_user_policy");
        assertOpens(login, login.findViewById(R.id.tv_pri), "隐私政策", "xjd_privacy_policy");

        PersonActivity person = Robolectric.buildActivity(PersonActivity.class).setup().get();
        assertOpens(person, person.findViewById(R.id.tv_private_xieyi), "用户协议", "xjd_user_policy");
        assertOpens(person, person.findViewById(R.id.tv_private_prolicy), "隐私政策", "xjd_privacy_policy");
    }

    private static void assertOpens(Activity from, View link, String title, String code) {
        click(link);
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(MyWebView.class.getName(), started.getComponent().getClassName());
        assertEquals("data", started.getStringExtra("urlType"));
        MyWebView page = Robolectric.buildActivity(MyWebView.class, started).setup().get();
        assertEquals(title, ((TextView) page.findViewById(R.id.header_title_tv)).getText().toString());
        String url = shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
        // Comparing with the extra shows the page loads the url exactly as it was passed.
        assertEquals(started.getStringExtra("url"), url);
        assertTrue(url, url.startsWith("http://") && url.contains(".example/") && url.endsWith("code=" + code));
    }
}
