/*
 * Tests of the list of records for one space. The first test opens the list for A01 and checks two
 * rows' fields. It then clicks the first row, expects ParkDetailActivity to be started with type 1
 * and the Order, and builds that detail screen to check its read-only mode: the times come from
 * the order, the current-time label reads "驶离时间", the duration is fixed, and the refresh, edit and
 * right-header buttons are hidden. The second test rebinds a row that showed a finished order to a
 * still-parked car, to check that the old duration is cleared on reuse.
 */
package com.lormeria.inspect.park;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lormeria.inspect.AppTest;
import com.lormeria.inspect.R;
import com.lormeria.inspect.adapter.SpaceOrderAdapter;
import com.lormeria.inspect.data.entity.Order;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The records of one space, and an order opened read-only. */
public class SpaceOrderListActivityTest extends AppTest {

    @Test
    public void listsTheSpaceOrdersAndOpensOneReadOnly() {
        login("zhangsan", "123456");
        Intent it = new Intent().putExtra("spaceNo", "A01");
        SpaceOrderListActivity a = Robolectric.buildActivity(SpaceOrderListActivity.class, it).setup().get();
        assertEquals("A01", a.tv_spaceno.getText().toString());
        // A tv_carno in child 0 shows that it is a data row rather than a header or empty-view
        // frame.
        waitFor(() -> a.hisRcy.getChildCount() == 2 && a.hisRcy.getChildAt(0).findViewById(R.id.tv_carno) != null);
        View first = a.hisRcy.getChildAt(0);
        assertEquals("浙A12345", text(first, R.id.tv_carno));
        assertEquals("文三路", text(first, R.id.item_site_name));
        // A finished order shows a fixed duration, unlike the running one on the detail screen.
        assertEquals("01时35分00秒", text(first, R.id.order_duration));
        assertEquals("4.00元", text(first, R.id.order_amount));
        assertEquals("浙A3B456", text(a.hisRcy.getChildAt(1), R.id.tv_carno));

        click(first);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ParkDetailActivity.class.getName(), next.getComponent().getClassName());
        // The extra type=1 together with the Order is what puts the detail screen into the
        // read-only mode checked below.
        assertEquals(1, next.getIntExtra("type", 0));
        Order order = (Order) next.getSerializableExtra("order");
        ParkDetailActivity d = Robolectric.buildActivity(ParkDetailActivity.class, next).setup().get();
        assertEquals("A01", d.tv_spaceno.getText().toString());
        assertEquals("浙A12345", d.tv_carno.getText().toString());
        // This is the same amount as the list's "4.00元", but the detail screen formats it with one
        // decimal.
        assertEquals("4.0元", d.tv_money.getText().toString());
        assertEquals(order.getTakeTime(), d.tv_start_time.getText().toString());
        assertEquals(order.getBackTime(), d.tv_cur_time.getText().toString());
        assertEquals("驶离时间", d.tv_cur_tip.getText().toString());
        assertEquals("01时35分00秒", d.tv_duration.getText().toString());
        assertEquals(View.GONE, d.tv_ref.getVisibility());
        assertEquals(View.GONE, d.tv_edit.getVisibility());
        assertEquals(View.GONE, d.header_title_right_tv.getVisibility());
    }

    @Test
    public void rowReusedForAParkedCarShowsNoEarlierDuration() {
        login("zhangsan", "123456");
        Intent it = new Intent().putExtra("spaceNo", "A02");
        SpaceOrderListActivity a = Robolectric.buildActivity(SpaceOrderListActivity.class, it).setup().get();
        // Waits for three items and for a bound holder at position 1 before taking that row.
        waitFor(() -> a.hisRcy.getAdapter().getItemCount() == 3 && a.hisRcy.findViewHolderForAdapterPosition(1) != null);
        BaseViewHolder row = (BaseViewHolder) a.hisRcy.findViewHolderForAdapterPosition(1);
        assertEquals("00时10分00秒", text(row.itemView, R.id.order_duration));
        ((SpaceOrderAdapter) a.hisRcy.getAdapter()).onBindViewHolder(row, 0); // the car still parked
        assertEquals("浙A3B456", text(row.itemView, R.id.tv_carno));
        // The holder's views are reused, so binding a parked car must clear the "00时10分00秒" left
        // from position 1.
        assertEquals("", text(row.itemView, R.id.order_duration));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
