/*
 * Checks how screens react to failed requests through BaseActivity.showFailMsg. A stale token must
 * close every open screen, clear the login state and return to LoginActivity, while other messages
 * map to toasts or are dropped. The first test causes the failure with a real site pick after
 * SERVER.reset. The second calls showFailMsg directly with crafted strings.
 */
package com.lormeria.inspect;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.lormeria.inspect.mine.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A session-ended reply, and the rules of BaseActivity.showFailMsg. */
public class SessionTest extends AppTest {

    @Test
    public void staleTokenClosesEveryScreenAndOpensLogin() {
        LoginActivity login = login("zhangsan", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        SERVER.reset(); // the server forgets the token, as after a login elsewhere
        RecyclerView sites = main.dialogSiteSelectTip.recyle_site;
        // Picking a site sends a request with the token the server no longer knows. Its failure
        // triggers the logout, so the test waits for MainActivity to finish.
        click(sites.getChildAt(1));
        waitFor(main::isFinishing);

        assertTrue(login.isFinishing());
        assertEquals("您的账号已在其他地方登录，已为您退出", latestToast());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(MyApplication.isLogin);
        assertNull(MyApplication.token);
        // The header count is still 0/0, because the failed pick delivered no counts.
        assertEquals("0/0", main.tv_site_num.getText().toString());
    }

    @Test
    public void failMessagesShowTheirText() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A connection failure and a 404 each give their own fixed toast. For a code:text reply
        // the code before the colon is dropped and the text after it is shown.
        a.showFailMsg("Failed to connect to /127.0.0.1:1");
        assertEquals("服务器异常", latestToast());
        a.showFailMsg("HTTP 404 Not Found");
        assertEquals("服务器连接异常", latestToast());
        a.showFailMsg("500:旧密码错误");
        assertEquals("旧密码错误", latestToast());

        ShadowToast.reset();
        // With isLogin false, none of these messages shows a toast, finishes the screen or starts
        // one. They cover null, a 501, too many parts, an empty code or text, and timeouts.
        MyApplication.isLogin = false;
        for (String msg : new String[]{null, "501:请先登录", "a:b:c", "500:", ":x", "java.net.SocketTimeoutException:timeout", "timeout"}) {
            a.showFailMsg(msg);
        }
        assertEquals(0, ShadowToast.shownToastCount());
        assertFalse(a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());

        // Once logged in, a 506 reply ends the session. It gives the same toast as a stale token,
        // finishes the screen and starts LoginActivity.
        MyApplication.isLogin = true;
        a.showFailMsg("506:账号已停用");
        assertTrue(a.isFinishing());
        assertEquals("您的账号已在其他地方登录，已为您退出", latestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
