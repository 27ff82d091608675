/*
 * Drives the home screen with Robolectric after a real login. The login screen's started intent is
 * replayed into MainActivity, then the site chooser, the header fields and the three menu tiles
 * are checked in one pass. Picking a site both updates the header and stores its id in
 * MyApplication.manager, so the tile checks come after that pick.
 */
package com.lormeria.inspect;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lormeria.inspect.bill.CarNoSearchActivity;
import com.lormeria.inspect.mine.PersonActivity;
import com.lormeria.inspect.park.InParkActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen after logging in, the site chooser and the buttons. */
public class MainActivityTest extends AppTest {

    @Test
    public void pickedSiteShowsItsFreeAndTotalSpaces() {
        // Building MainActivity from the intent the login screen started mirrors the real
        // hand-off, including extras such as the site list.
        Intent started = shadowOf(login("zhangsan", "123456")).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        assertEquals(java.time.LocalDate.now().toString(), main.tv_date.getText().toString());
        assertEquals("张三", main.main_name.getText().toString());
        assertEquals("工号：zhangsan", main.main_id.getText().toString());

        assertTrue(main.dialogSiteSelectTip.dialog.isShowing());
        RecyclerView list = main.dialogSiteSelectTip.recyle_site;
        // The chooser opens by itself at start and lists two sites. Row 1 is the second one, 教工路,
        // whose id is 102.
        assertEquals(2, list.getChildCount());
        TextView second = list.getChildAt(1).findViewById(R.id.item_tv_site_name);
        assertEquals("教工路", second.getText().toString());
        click(list.getChildAt(1));
        // The count arrives with an asynchronous reply, so the test waits for it. 6/12 is free
        // over total spaces.
        waitFor(() -> main.tv_site_num.getText().toString().equals("6/12"));
        assertFalse(main.dialogSiteSelectTip.dialog.isShowing());
        assertEquals("教工路", main.tv_site_name.getText().toString());
        assertEquals(Integer.valueOf(102), MyApplication.manager.getSiteId());

        // getNextStartedActivity consumes each intent, so every tap is checked against exactly the
        // intent it started.
        click(main.findViewById(R.id.linear_park));
        assertEquals(InParkActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(main.findViewById(R.id.linear_qian));
        assertEquals(CarNoSearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(main.findViewById(R.id.linear_set));
        assertEquals(PersonActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
