/*
 * Covers InParkActivity, the list of spaces of the site picked on the home screen. Spaces load ten
 * per page, scrolling to the last card fetches the next page, a short page stops further loading,
 * and pull-to-refresh starts again from page one. Taps route by kind of space to
 * SpaceOrderListActivity, InParkDetailActivity or ParkDetailActivity. Coming back to the screen
 * reloads, so a plate changed on SERVER shows on its card. Robolectric draws no frames, so the
 * helpers scroll by hand, idle the main looper and end the refresh spinner's animation by
 * reflection.
 */
package com.lormeria.inspect.park;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lormeria.inspect.AppTest;
import com.lormeria.inspect.MainActivity;
import com.lormeria.inspect.R;
import com.lormeria.inspect.data.entity.Space;
import com.lormeria.inspect.data.source.DataSource;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The parking list of the site picked on the home screen. */
public class InParkActivityTest extends AppTest {

    @Test
    public void listsSpacesInPagesLoadsMoreAndRefreshes() throws Exception {
        InParkActivity a = openList().get();
        // The first page holds ten spaces, B01 to B10, of the site's twelve.
        waitFor(() -> a.inParkAdapter.getData().size() == 10);
        assertCards(10, a);
        // Bringing card 9, the last one loaded, into view triggers load-more, and the second page
        // adds B11 and B12.
        show(a, 9);
        waitFor(() -> a.inParkAdapter.getData().size() == 12);
        // the short second page ends load-more: showing the last card again fetches nothing
        show(a, 11);
        // Ten idles 30 ms apart give any stray load-more time to land, so an unchanged list proves
        // none was sent.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertCards(12, a);

        // Refresh replaces the list with page one, so load-more must work again from there: 10
        // cards, then 12.
        pull(a);
        waitFor(() -> !a.inSipRefresh.isRefreshing());
        assertCards(10, a);
        show(a, 9);
        waitFor(() -> a.inParkAdapter.getData().size() == 12);
        assertCards(12, a);
    }

    @Test
    public void tapsOpenTheirScreensAndReturnRefreshesTheTouchedCard() {
        ActivityController<InParkActivity> c = openList();
        InParkActivity a = c.get();
        waitFor(() -> a.inParkAdapter.getData().size() == 10);

        // Card 0 is B01, a free space. Its tap opens the order list with the space number.
        click(show(a, 0));
        Intent free = shadowOf(a).getNextStartedActivity();
        assertEquals(SpaceOrderListActivity.class.getName(), free.getComponent().getClassName());
        assertEquals("B01", free.getStringExtra("spaceNo"));

        // B03 has no plate, so its tap opens the registration screen with the whole Space as an
        // extra.
        click(show(a, 2));
        Intent noPlate = shadowOf(a).getNextStartedActivity();
        assertEquals(InParkDetailActivity.class.getName(), noPlate.getComponent().getClassName());
        assertEquals("B03", ((Space) noPlate.getSerializableExtra("space")).getSpaceNo());

        click(show(a, 1));
        // B02 starts its screen asynchronously, so the test peeks until the intent exists. 10202
        // is that space's id.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent parked = shadowOf(a).getNextStartedActivity();
        assertEquals(ParkDetailActivity.class.getName(), parked.getComponent().getClassName());
        assertEquals("10202", parked.getStringExtra("spaceId"));

        // meanwhile the plate of B02 is corrected on the server
        JsonObject fix = new JsonObject();
        // The leaseId is taken from SERVER's record of B02, so the change targets the car on that
        // card.
        fix.add("leaseId", SERVER.space("B02").get("leaseId"));
        fix.addProperty("carNoNew", "浙A1K235");
        fix.addProperty("colorNew", "蓝");
        boolean[] done = {false};
        // The activity's own dataSource sends the change. A failure throws and fails the test.
        a.dataSource.modifyCarNo(fix, new DataSource.GetDataCallback<Object>() {
            public void onSuccess(Object o) { done[0] = true; }
            public void onFailed(String m) { throw new AssertionError(m); }
        });
        waitFor(() -> done[0]);

        // Leaving the screen and returning makes it reload, so the card at position 1 picks up the
        // new plate.
        c.pause().stop().restart().start().resume();
        waitFor(() -> "浙A1K235".equals(a.inParkAdapter.getData().get(1).getCarNo()));
        assertEquals("浙A1K235", ((TextView) show(a, 1).findViewById(R.id.tv_carno)).getText().toString());
    }

    /** Drags the list down from its top, as a user pulls to refresh. */
    private static void pull(InParkActivity a) {
        // The list must be at its top, or the drag would scroll it instead of starting a refresh.
        show(a, 0);
        View v = a.inSipRefresh;
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
        // y runs from 80 to 650 in steps of 30, which is 20 moves, so the finger travels 600 px
        // down from the start at 50.
        for (int y = 80; y <= 650; y += 30) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, 100, 650, 0));
        assertTrue(a.inSipRefresh.isRefreshing());
        // the spinner's view calls back when its animation ends in a drawn frame; this host draws none
        View spinner = a.inSipRefresh.getChildAt(a.inSipRefresh.getChildAt(0) == a.rcyIn ? 1 : 0);
        try {
            Method end = spinner.getClass().getMethod("onAnimationEnd");
            end.setAccessible(true);
            end.invoke(spinner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Logs in as zhangsan, picks 教工路 (B01-B12) in the home screen's chooser and opens the list. */
    private static ActivityController<InParkActivity> openList() {
        // MainActivity is built from the login's home intent, so picking a site sets the site the
        // list reads.
        Intent home = shadowOf(login("zhangsan", "123456")).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        RecyclerView sites = latestDialog().findViewById(R.id.recyle_site);
        // The chooser fills asynchronously, and row 1 is 教工路.
        waitFor(() -> sites.getChildCount() > 1);
        click(sites.getChildAt(1));
        waitFor(() -> !latestDialog().isShowing());
        click(main.findViewById(R.id.linear_park));
        return Robolectric.buildActivity(InParkActivity.class, shadowOf(main).getNextStartedActivity()).setup();
    }

    private static View show(InParkActivity a, int pos) {
        // scrollToPosition only requests a layout. Idling the looper runs it, so
        // findViewByPosition returns the bound card, or null if it is not laid out.
        a.rcyIn.scrollToPosition(pos);
        shadowOf(Looper.getMainLooper()).idle();
        return a.rcyIn.getLayoutManager().findViewByPosition(pos);
    }

    /** B01..B{last} against the space numbers of the cards. */
    private static void assertCards(int last, InParkActivity a) {
        List<String> want = new ArrayList<>(), got = new ArrayList<>();
        // Pads to two digits, so a last of 12 gives B01 through B12. The comparison is in order,
        // so missing, extra or reordered cards all fail.
        for (int i = 1; i <= last; i++) want.add(String.format("B%02d", i));
        for (Space s : a.inParkAdapter.getData()) got.add(s.getSpaceNo());
        assertEquals(want, got);
    }
}
