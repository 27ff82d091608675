/*
 * Changes the password through ResetPwActivity, reached from PersonActivity. The test checks the
 * required fields in order, then an old password the server refuses, then a successful change that
 * SERVER records and that later logins honour.
 */
package com.lormeria.inspect.mine;

import android.content.Intent;

import com.lormeria.inspect.AppTest;
import com.lormeria.inspect.MainActivity;
import com.lormeria.inspect.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Change the password from the settings screen. */
public class ResetPwTest extends AppTest {

    @Test
    public void changePassword() {
        ResetPwActivity pw = open();
        pw.pw_new.setText("abc123"); // the button's own checks, behind its disabled state
        click(pw.pw_commit);
        // With only the new password filled in, the old password is asked for first, then the
        // confirmation.
        assertEquals("请输入旧密码", latestToast());
        pw.pw_old.setText("111111");
        click(pw.pw_commit);
        assertEquals("请输入确认新密码", latestToast());

        pw.pw_new_query.setText("abc123");
        click(pw.pw_commit);
        // A wrong old password is refused by the server. The stored password is unchanged and the
        // screen stays open.
        waitFor(() -> "旧密码错误".equals(latestToast()));
        assertFalse(pw.isFinishing());
        assertEquals("123456", SERVER.password("zhangsan"));

        pw.pw_old.setText("123456");
        click(pw.pw_commit);
        // On success the screen finishes and SERVER holds abc123.
        waitFor(pw::isFinishing);
        assertEquals("修改密码成功", latestToast());
        assertEquals("abc123", SERVER.password("zhangsan"));

        // The old password no longer logs in, while the new one opens MainActivity.
        login("zhangsan", "123456");
        assertEquals("用户名或密码错误", latestToast());
        LoginActivity again = login("zhangsan", "abc123");
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Logs in, opens settings and taps the password row. ResetPwActivity is then built from the
     * intent that tap started, so its extras pass as they do in the app.
     */
    private static ResetPwActivity open() {
        shadowOf(login("zhangsan", "123456")).getNextStartedActivity();
        PersonActivity person = Robolectric.buildActivity(PersonActivity.class).setup().get();
        click(person.findViewById(R.id.linear_pw));
        Intent started = shadowOf(person).getNextStartedActivity();
        return Robolectric.buildActivity(ResetPwActivity.class, started).setup().get();
    }
}
