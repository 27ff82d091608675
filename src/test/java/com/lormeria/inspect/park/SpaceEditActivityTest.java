/*
 * Robolectric tests of the screen that corrects a parked car's plate and proof photos. The first
 * test reaches it as a user would, through the detail screen's edit button. It adds a photo with
 * the takePhoto helper, retypes the plate on the plate keyboard, saves through the confirmation
 * dialog and checks the server record. It then reopens the same intent after SERVER.reset, to see
 * the loading dialog close when the photo's time request fails. The second test builds the screen
 * directly from a SpaceDetailObj parsed from server JSON, to check the photo grid in two edge
 * cases.
 */
package com.lormeria.inspect.park;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lormeria.inspect.AppTest;
import com.lormeria.inspect.R;
import com.lormeria.inspect.adapter.SpacePhotoEditAdapter;
import com.lormeria.inspect.constant.AppConstant;
import com.lormeria.inspect.data.entity.SpaceDetailObj;
import com.lormeria.inspect.eventbus.MessageEventString;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Correcting the plate and photos of a parked car. */
public class SpaceEditActivityTest extends AppTest {

    @Test
    public void addsPhotoAndCorrectsPlate() throws Exception {
        login("zhangsan", "123456");
        // The space's photos as they were before the edit, split on ';', kept for the final check
        // of their order.
        String[] seeded = SERVER.space("A02").get("imgProofs").getAsString().split(";");
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), ParkDetailActivity.class)
                .putExtra("spaceId", "10102");
        ParkDetailActivity park = Robolectric.buildActivity(ParkDetailActivity.class, detail).setup().get();
        waitFor(() -> "浙A3B456".equals(((TextView) park.findViewById(R.id.tv_carno)).getText().toString()));
        click(park.findViewById(R.id.tv_edit));
        Intent edit = shadowOf(park).getNextStartedActivity();
        SpaceEditActivity a = Robolectric.buildActivity(SpaceEditActivity.class, edit).setup().get();
        assertEquals("浙A3B456", a.edit_carno.getText().toString());

        List<String> photos = ((SpacePhotoEditAdapter) a.photoRcy.getAdapter()).getData();
        assertEquals(3, photos.size());
        takePhoto(a, a.photoRcy.getChildAt(2));
        // The grid holds an empty "" entry as its add cell; its disappearance shows the new photo
        // took its place.
        waitFor(() -> !photos.contains(""));
        // The new photo is inserted at the front of the grid data, so index 0 holds its url.
        String url = photos.get(0);
        // The server stores the upload under the file name after the url's last '/'.
        assertNotNull(SERVER.upload(url.substring(url.lastIndexOf('/') + 1)));

        a.edit_carno.requestFocus(); // a tap focuses the plate field and opens the plate keyboard
        // Five deletes turn "浙A3B456" into "浙A"; five 8s then give "浙A88888".
        for (int i = 0; i < 5; i++) click(key(a.province_number, "删除"));
        for (int i = 0; i < 5; i++) click(key(a.province_number, "8"));
        click(key(a.province_number, "完成"));
        assertEquals("浙A88888", a.edit_carno.getText().toString());
        click(a.findViewById(R.id.tv_save));
        waitFor(() -> latestDialog().findViewById(R.id.tv_tip) != null); // the car is parked on 教工路
        click(latestDialog().findViewById(R.id.tv_ok));
        waitFor(a::isFinishing);
        assertEquals("编辑成功", latestToast());

        JsonObject space = SERVER.space("A02");
        assertEquals("浙A88888", space.get("carNo").getAsString());
        assertEquals(url, space.get("imgProof").getAsString());
        // The new photo comes first, followed by the two seeded photos in their old order.
        assertEquals(url + ";" + seeded[0] + ";" + seeded[1], space.get("imgProofs").getAsString());

        // the same car again after the server restarted: the time request for the photo fails
        SpaceEditActivity again = Robolectric.buildActivity(SpaceEditActivity.class, edit).setup().get();
        // The reset comes after the screen is built, so the screen opened with its data, while the
        // later time request for the photo hits the restarted server.
        SERVER.reset();
        takePhoto(again, again.photoRcy.getChildAt(2));
        // Checking loading for null first covers the case where the dialog has not been created
        // yet.
        waitFor(() -> again.loading != null && !again.loading.dialog.isShowing());
    }

    @Test
    public void photoGridWithADeletePendingOnTheBusAndWithoutProofPhoto() {
        JsonObject detail = SERVER.space("A05");
        // a delete of the car's one photo, posted before the screen opens, is applied to its grid
        EventBus.getDefault().postSticky(new MessageEventString(AppConstant.EVENT_005, detail.get("imgProof").getAsString(), null));
        try {
            // With its one photo deleted, the grid keeps only the "" add cell.
            assertEquals(Collections.singletonList(""), photoGrid(detail));
        } finally {
            // The sticky event is removed in finally so the pending delete cannot reach later
            // screens or tests.
            EventBus.getDefault().removeAllStickyEvents();
        }
        detail.remove("imgProof");
        detail.remove("imgProofs");
        assertEquals(Collections.singletonList(""), photoGrid(detail));
    }

    private static List<String> photoGrid(JsonObject detail) {
        // The Gson round trip builds the same Serializable extra, under the same key, that the
        // detail screen's edit button sends.
        Intent it = new Intent().putExtra("spaceDetailObj", new Gson().fromJson(detail, SpaceDetailObj.class));
        SpaceEditActivity a = Robolectric.buildActivity(SpaceEditActivity.class, it).setup().get();
        return ((SpacePhotoEditAdapter) a.photoRcy.getAdapter()).getData();
    }

}
