/*
 * Walks the arrears lookup. The plate is typed on CarNoSearchActivity's own key panel and a colour
 * is picked from a popup. The search then opens HistoryOrderListActivity with plate and colour as
 * extras. That list loads the car's unpaid orders from SERVER, and tapping a row flips the
 * selected flag of its Order. The screen registers with EventBus, so its controller is kept to
 * destroy it at the end.
 */
package com.lormeria.inspect.bill;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lormeria.inspect.AppTest;
import com.lormeria.inspect.R;
import com.lormeria.inspect.adapter.HisOrderAdapter;
import com.lormeria.inspect.constant.AppConstant;
import com.lormeria.inspect.data.entity.Order;
import com.lormeria.inspect.eventbus.MessageEventString;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Plate keyboard and colour popup, then the unpaid orders of that car; rows toggle selected. */
public class ArrearsTest extends AppTest {

    @Test
    public void fullPlateAndColourListUnpaidOrders() {
        shadowOf(login("zhangsan", "123456")).getNextStartedActivity();
        ActivityController<CarNoSearchActivity> screen = Robolectric.buildActivity(CarNoSearchActivity.class).setup();
        CarNoSearchActivity search = screen.get();
        search.edit_carno.requestFocus(); // a first tap focuses the field
        assertEquals(View.VISIBLE, search.province_number.getVisibility());
        type(search, "浙AD123");
        assertEquals("浙AD123", search.edit_carno.getText().toString());
        // A six-character plate is refused with a toast, and no screen is started.
        click(search.tv_search);
        assertEquals("请输入完整车牌", latestToast());
        assertEquals(null, shadowOf(search).getNextStartedActivity());

        // Tapping the field again reopens the panel. 45 completes the plate, and the 完成 key hides
        // the panel.
        click(search.edit_carno);
        type(search, "45完成");
        assertEquals(View.GONE, search.province_number.getVisibility());
        click(search.color_linear);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView colours = pop.getContentView().findViewById(R.id.rcyCarnoColor);
        // Adapter position 1 of the colour list is 绿牌, and choosing it dismisses the popup.
        click(colours.findViewHolderForAdapterPosition(1).itemView);
        assertFalse(pop.isShowing());
        assertEquals("绿牌", search.tv_color.getText().toString());
        // another screen's photo event on the bus leaves the plate as typed
        EventBus.getDefault().post(new MessageEventString(AppConstant.EVENT_005, "http://img.example/1", null));
        click(search.tv_search);

        Intent started = shadowOf(search).getNextStartedActivity();
        // The label 绿牌 reaches the next screen as the single character 绿, so the extra holds a
        // short colour code rather than the label.
        assertEquals("浙AD12345", started.getStringExtra("carNo"));
        assertEquals("绿", started.getStringExtra("carNoColor"));
        HistoryOrderListActivity list = Robolectric.buildActivity(HistoryOrderListActivity.class, started).setup().get();
        RecyclerView rows = list.hisRcy;
        // The orders load asynchronously, so the test waits until both orders of this plate are in
        // the adapter.
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        View row = rows.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("文三路", ((TextView) row.findViewById(R.id.item_site_name)).getText().toString());
        assertEquals("6.00元", ((TextView) row.findViewById(R.id.order_amount)).getText().toString());
        // getData returns the list the adapter binds, so isSel can be read after each tap.
        List<Order> orders = ((HisOrderAdapter) rows.getAdapter()).getData();
        click(row);
        assertTrue(orders.get(0).isSel());
        // The view holder is looked up again after the first tap, since the row may have been
        // rebound. The second tap clears the flag.
        click(rows.findViewHolderForAdapterPosition(1).itemView);
        assertFalse(orders.get(0).isSel());
        screen.destroy(); // leaves EventBus
    }

    /** Taps the plate keyboard's keys, one per character (or the 完成 key). */
    private static void type(CarNoSearchActivity a, String keys) {
        // Walks the string key by key. For example, "45完成" taps 4, then 5, then 完成.
        for (int i = 0; i < keys.length(); i++) {
            // 完成 is two characters but a single key, so it is matched before falling back to one
            // character.
            String k = keys.startsWith("完成", i) ? "完成" : keys.substring(i, i + 1);
            click(key(a.province_number, k));
            // Skips the rest of a multi-character key. For 完成, i gains 1 here and 1 from the loop.
            i += k.length() - 1;
        }
    }

}
