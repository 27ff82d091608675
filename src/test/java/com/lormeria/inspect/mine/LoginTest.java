/*
 * Exercises LoginActivity against SERVER. A correct login, with remember-password on and the terms
 * ticked, opens MainActivity carrying the operator's sites, and a later login screen is prefilled.
 * A wrong password keeps the screen with the server's message. Missing input and unticked terms
 * stop the request before it is sent.
 */
package com.lormeria.inspect.mine;

import android.content.Intent;

import com.lormeria.inspect.AppTest;
import com.lormeria.inspect.MainActivity;
import com.lormeria.inspect.MyApplication;
import com.lormeria.inspect.R;
import com.lormeria.inspect.data.entity.SiteObj;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Logging in from the login screen. */
public class LoginTest extends AppTest {

    @Test
    public void rightPasswordOpensHomeWithOperatorsSitesAndIsRemembered() {
        LoginActivity login = loginScreen("zhangsan", "123456");
        // The first tap turns remember-password on and the second ticks the terms. Both are set
        // before tv_ok, because unticked terms block the login.
        click(login.findViewById(R.id.login_pw_linear));
        click(login.findViewById(R.id.login_img_xieyi));
        click(login.findViewById(R.id.tv_ok));
        // The request runs while the loading dialog shows, so the dialog closing marks the reply
        // as handled.
        waitFor(() -> !login.loading.dialog.isShowing());

        Intent home = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Sites travel as a parcelable list in the siteList extra, in server order: 文三路 first, and
        // id 102 second.
        ArrayList<SiteObj> sites = home.getParcelableArrayListExtra("siteList");
        assertEquals(2, sites.size());
        assertEquals("文三路", sites.get(0).getSiteName());
        assertEquals(Integer.valueOf(102), sites.get(1).getSiteId());
        assertEquals("登录成功", latestToast());
        assertTrue(MyApplication.isLogin);

        // A fresh screen shows the saved name and password, which proves both were stored on
        // success.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("zhangsan", again.login_name.getText().toString());
        assertEquals("123456", again.login_pw.getText().toString());
        // logging in with the option off forgets the password: ticking it later fills in nothing
        click(again.findViewById(R.id.login_pw_linear));
        click(again.findViewById(R.id.login_img_xieyi));
        click(again.findViewById(R.id.tv_ok));
        waitFor(() -> !again.loading.dialog.isShowing());
        // This third screen reads whatever the second login left stored.
        LoginActivity third = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(third.findViewById(R.id.login_pw_linear));
        third.login_name.setText("zhangsan");
        assertEquals("", third.login_pw.getText().toString());
    }

    @Test
    public void wrongPasswordShowsServerMessageAndStays() {
        // The toast carries the message of the failed reply. No screen is started and isLogin
        // stays false.
        LoginActivity login = login("zhangsan", "111111");
        assertEquals("用户名或密码错误", latestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertFalse(MyApplication.isLogin);
    }

    @Test
    public void loginNeedsNameAndPasswordThenTickedTerms() {
        LoginActivity login = loginScreen("zhangsan", "");
        // With an empty password the tap shows no toast at all.
        click(login.tv_ok);
        assertNull(latestToast());
        login.login_pw.setText("123456");
        click(login.tv_ok);
        // With both fields filled, the unticked terms stop the request before it starts, so the
        // loading dialog is never created.
        assertEquals("请先同意用户协议和隐私政策", latestToast());
        assertNull(login.loading);
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
