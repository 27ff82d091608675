/*
 * Registers a car on a space with no plate through InParkDetailActivity. The steps cover plate
 * keys, a colour that sets the car type, an extra space, the unlicensed toggle, an evidence photo
 * and confirmation through a time dialog, and the test then checks what SERVER stored. A second
 * test shows the loading dialog closes when the photo's time request fails. openFromList reaches
 * the screen through InParkActivity, so it gets the intent the list builds.
 */
package com.lormeria.inspect.park;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.google.gson.JsonObject;
import com.lormeria.inspect.AppTest;
import com.lormeria.inspect.R;
import com.lormeria.inspect.adapter.SpacePhotoAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Registering a car on a detected space that has no plate yet. */
public class InParkDetailActivityTest extends AppTest {

    @Test
    public void registersCarWithPlateColourPhotoAndExtraSpace() throws Exception {
        InParkDetailActivity a = openFromList("A03");
        // An empty plate is refused before any request is sent.
        click(a.tv_in);
        assertEquals("车牌号不完整", latestToast());
        a.edit_carno.requestFocus(); // a tap focuses the plate field and opens the plate keyboard
        // The field already starts with 浙A, so five taps of 7 give 浙A77777.
        for (int i = 0; i < 5; i++) click(key(a.province_number, "7"));
        assertEquals("浙A77777", a.edit_carno.getText().toString());
        click(key(a.province_number, "完成"));
        assertEquals(View.GONE, a.province_number.getVisibility());

        click(a.linear_car_color_type);
        // Row 2 of the colour dialog is 黄. The car type fills asynchronously after the pick, hence
        // the wait for 固定车.
        click(row(latestDialog(), R.id.rcyCarnoColor, 2));
        assertEquals("黄", a.tv_car_color_type.getText().toString());
        waitFor(() -> "固定车".equals(a.car_com_type.getText().toString()));
        click(a.zy_tv);
        click(a.more_space_select);
        // The extra-space chooser is ready once its rcySpaceMore list exists in the latest dialog.
        waitFor(() -> latestDialog().findViewById(R.id.rcySpaceMore) != null);
        Dialog more = latestDialog();
        click(row(more, R.id.rcySpaceMore, 0));
        click(more.findViewById(R.id.tv_ok));
        // Choosing row 0 and pressing OK puts A01 in the extra-space field.
        assertEquals("A01", a.tv_space_more.getText().toString());

        click(a.tv_carno_change); // unlicensed, refused without a photo, then back to the typed plate
        confirm(a);
        assertEquals("请上传1-3张取证照片", latestToast());
        click(a.tv_carno_change);
        confirm(a);
        assertEquals("请上传1-3张取证照片", latestToast());
        click(a.linear_all); // a tap beside the plate keyboard closes it
        String url = takePhoto(a);
        // The time dialog repeats the start time from the screen and warns that this car already
        // has a record on the road section.
        Dialog time = confirm(a);
        assertEquals(a.tv_start_time.getText().toString(), text(time, R.id.tv_time));
        assertEquals("当前已有该车辆在本路段的停车记录，是否确认再次录入", text(time, R.id.order_tip));
        // OK in the time dialog sends the registration, and on success the screen finishes with a
        // toast naming the type and plate.
        waitFor(a::isFinishing);
        assertEquals("固定车浙A77777入场成功", latestToast());
        JsonObject space = SERVER.space("A03");
        assertEquals("浙A77777", space.get("carNo").getAsString());
        assertEquals(url, space.get("imgProof").getAsString());
        // A01 now carries A03's leaseId, so the extra space joined the same lease. A06, which was
        // not chosen, has an empty leaseId.
        assertEquals(space.get("leaseId"), SERVER.space("A01").get("leaseId"));
        assertEquals("", SERVER.space("A06").get("leaseId").getAsString());
    }

    @Test
    public void photoTakenAfterTheSessionEndedLeavesNoLoadingDialog() throws Exception {
        InParkDetailActivity a = openFromList("A03");
        SERVER.reset(); // the server restarted: the time request for the watermark fails
        takePhoto(a, a.photoRcy.getChildAt(0));
        // loading exists once the photo work starts. The wait passes only when that dialog has
        // closed despite the failure.
        waitFor(() -> a.loading != null && !a.loading.dialog.isShowing());
    }

    /** 入场, then OK in the time dialog after the presence check. */
    private static Dialog confirm(InParkDetailActivity a) {
        // The previous dialog is remembered so the wait can tell the new time dialog apart.
        // Requiring order_tip keeps any other dialog from being taken for it.
        Dialog before = latestDialog();
        click(a.tv_in);
        waitFor(() -> latestDialog() != before && latestDialog().findViewById(R.id.order_tip) != null);
        Dialog time = latestDialog();
        click(time.findViewById(R.id.tv_ok));
        return time;
    }

    /**
     * Opens the list directly after login and scans its loaded data for spaceNo. It taps that card
     * and builds the detail screen from the started intent, then waits for tv_start_time to fill
     * asynchronously.
     */
    private InParkDetailActivity openFromList(String spaceNo) throws Exception {
        login("zhangsan", "123456");
        InParkActivity list = Robolectric.buildActivity(InParkActivity.class).setup().get();
        waitFor(() -> list.inParkAdapter.getData().size() > 0);
        int pos = 0;
        while (!list.inParkAdapter.getData().get(pos).getSpaceNo().equals(spaceNo)) pos++;
        click(list.rcyIn.getLayoutManager().findViewByPosition(pos));
        Intent next = shadowOf(list).getNextStartedActivity();
        InParkDetailActivity a = Robolectric.buildActivity(InParkDetailActivity.class, next).setup().get();
        waitFor(() -> a.tv_start_time.length() > 0);
        return a;
    }

    private String takePhoto(InParkDetailActivity a) throws Exception {
        // Tapping the first cell takes the photo. After the upload the adapter list grows to two
        // entries, the first being the stored url.
        takePhoto(a, a.photoRcy.getChildAt(0));
        List<String> photos = ((SpacePhotoAdapter) a.photoRcy.getAdapter()).getData();
        waitFor(() -> photos.size() == 2);
        String url = photos.get(0);
        // The part of the url after the image host names the upload. Its first two bytes, 0xFF
        // 0xD8, are the JPEG start marker.
        byte[] jpeg = SERVER.upload(url.substring("http://img.example/".length()));
        assertTrue(jpeg[0] == (byte) 0xFF && jpeg[1] == (byte) 0xD8);
        // the cell shows the stored url's image, which the server replacement serves as the proxy
        ImageView cell = a.photoRcy.getChildAt(0).findViewById(R.id.img_item_qz);
        // Glide loads asynchronously, and a GlideBitmapDrawable in the cell shows the image
        // arrived.
        waitFor(() -> cell.getDrawable() instanceof GlideBitmapDrawable);
        return url;
    }

    private static View row(Dialog d, int rcyId, int i) {
        // Returns the laid-out child at i, which is adapter position i only while the list is
        // unscrolled.
        return ((RecyclerView) d.findViewById(rcyId)).getChildAt(i);
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

}
