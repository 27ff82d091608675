/*
 * Robolectric tests of the parking detail screen, run against the SERVER helper from AppTest. One
 * test opens a space that has a lease and checks the fields filled from the server record. It then
 * refreshes the fee, follows the two navigation buttons, and saves the zoomed proof photo twice:
 * first while a plain file blocks the target folder, then after that file is removed. The other
 * test opens a space without a lease and expects the screen to close with a toast. The open helper
 * logs in first, so both tests start authenticated.
 */
package com.lormeria.inspect.park;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.lormeria.inspect.AppTest;
import com.lormeria.inspect.MyApplication;
import com.lormeria.inspect.R;
import com.lormeria.inspect.data.entity.SpaceDetailObj;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The detail of a parked space. */
public class ParkDetailActivityTest extends AppTest {

    @Test
    public void showsDetailRefreshesFeeAndSavesAProofPhoto() throws Exception {
        ParkDetailActivity a = open("10112");
        // Polls until both proof images have drawables; the text assertions below rely on the
        // detail having loaded by then.
        waitFor(() -> a.img_01.getDrawable() != null && a.img_02.getDrawable() != null);
        JsonObject space = SERVER.space("A12");
        assertEquals("A12", a.tv_spaceno.getText().toString());
        assertEquals("浙A5C789", a.tv_carno.getText().toString());
        assertEquals(View.VISIBLE, a.img_carno.getVisibility());
        assertEquals("临时车", a.tv_cartype.getText().toString());
        assertEquals("8.0元", a.tv_money.getText().toString());
        assertEquals(space.get("takeTime").getAsString(), a.tv_start_time.getText().toString());
        // Only the prefix is fixed because the exact minutes and seconds depend on when the test
        // runs after takeTime.
        assertTrue(a.tv_duration.getText().toString().startsWith("01时3"));
        assertEquals(View.VISIBLE, a.img_02.getVisibility());

        // the fee refresh names every space of the lease for the list to refresh on return
        MyApplication.spaceNoSelMore = null;
        // Clearing the fee makes the assertion after the refresh prove that the value came back
        // from the refresh and not from the first load.
        a.tv_money.setText("");
        click(a.tv_ref);
        waitFor(() -> "A12,A13".equals(MyApplication.spaceNoSelMore));
        assertEquals("8.0元", a.tv_money.getText().toString());

        click(a.header_title_right_tv);
        assertEquals("A12", shadowOf(a).getNextStartedActivity().getStringExtra("spaceNo"));
        click(a.tv_edit);
        Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals(SpaceEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("浙A5C789", ((SpaceDetailObj) edit.getSerializableExtra("spaceDetailObj")).getCarNo());

        click(a.img_02);
        Dialog zoom = latestDialog();
        assertTrue(zoom.isShowing());
        ImageView photo = zoom.findViewById(R.id.photo_view);
        waitFor(() -> photo.getDrawable() != null);
        File folder = new File(Environment.getExternalStorageDirectory(), "driverImg");
        assertTrue(folder.createNewFile()); // a file in the folder's place: the save fails
        click(zoom.findViewById(R.id.img_linear));
        waitFor(() -> "图片保存失败,请稍后再试...".equals(latestToast()));
        // Once the blocking file is deleted, the second save can create the folder, and listFiles
        // must then hold exactly one non-empty photo.
        assertTrue(folder.delete());
        click(zoom.findViewById(R.id.img_linear));
        waitFor(() -> "图片保存成功,请到相册查找".equals(latestToast()));
        File[] saved = folder.listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
    }

    @Test
    public void spaceWithoutLeaseClosesWithToast() {
        ParkDetailActivity a = open("10101");
        // isFinishing is polled because the close only happens once the server's reply has been
        // handled.
        waitFor(a::isFinishing);
        assertEquals("车辆已驶离", latestToast());
    }

    private static ParkDetailActivity open(String spaceId) {
        login("zhangsan", "123456");
        Intent it = new Intent().putExtra("spaceId", spaceId);
        return Robolectric.buildActivity(ParkDetailActivity.class, it).setup().get();
    }
}
