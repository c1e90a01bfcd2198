/*
 * Checks the cab order list against orders seeded straight into the backend's cabOrders table. The
 * list must put the later addTime first, and tapping an order of status 3 must start
 * OrderCabOnwayActivity with its bean. Cancelling an order from its detail screen must change its
 * row's status text once the list receives the detail's result. Rows are found by forcing a
 * phone-sized layout on the RecyclerView, since it creates no children until it is measured and
 * laid out.
 */
package com.fendatix.changan.ui.activity.yue;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.TestSession;
import com.fendatix.changan.bean.SpecialsOrderBean;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The cab order list the booking opens: newest first, a taken order opens the driver's way. */
@RunWith(RobolectricTestRunner.class)
public class YueOrderlistActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Builds one order owned by the member behind the token and adds it to the backend table,
     * using addTime as startTime too. It returns the JsonObject itself, so a caller can add more
     * fields to it, as the cancel test does.
     */
    private JsonObject order(String token, long id, int status, String to, long addTime) {
        JsonObject order = new JsonObject();
        order.addProperty("specialId", id);
        // memberId is copied from the signed-in member's record, so the seeded orders belong to
        // that member.
        order.add("memberId", backend.state().memberOf(token).get("memberId"));
        order.addProperty("status", status);
        order.addProperty("fromAddr", "解放碑");
        order.addProperty("toAddr", to);
        order.addProperty("addTime", addTime);
        order.addProperty("startTime", addTime);
        order.addProperty("driverName", "王师傅");
        backend.state().table("cabOrders").add(order);
        return order;
    }

    @Test
    public void newestFirstAndATakenOrderOpensTheRide() {
        String token = TestSession.signInToken(backend, "13800000027");
        // Order 2002 is added after 2001 and its addTime is 900,000 ms (900 s) later. Its
        // destination is expected on top, so the newer order must lead.
        order(token, 2001, 4, "重庆北站", 1_700_000_000_000L);
        order(token, 2002, 3, "江北机场T3航站楼", 1_700_000_900_000L);

        YueOrderlistActivity activity = Robolectric.buildActivity(YueOrderlistActivity.class,
                YueOrderlistActivity.newIntent()).setup().get();
        shadowOf(getMainLooper()).idle();
        assertEquals(java.util.Arrays.asList("江北机场T3航站楼", "重庆北站"), destinations(activity));

        // Row 0 is order 2002 with status 3, which must open the on-the-way screen. Its status is
        // then read back from the parcelled extra.
        rows(activity).get(0).performClick();
        shadowOf(getMainLooper()).idle();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderCabOnwayActivity.class.getName(), next.getComponent().getClassName());
        SpecialsOrderBean taken = next.getParcelableExtra("specialsOrderBean");
        assertEquals(3, taken.getStatus());
    }

    @Test
    public void aCancelledOrderShowsItsNewStateBackOnTheList() {
        // Seeds a status-2 order with an empty profile field. Tapping its row starts
        // YueDetailActivity.
        order(TestSession.signInToken(backend, "13800000027"), 2003, 2, "重庆北站", 1_700_000_000_000L).addProperty("profile", "");
        YueOrderlistActivity activity = Robolectric.buildActivity(YueOrderlistActivity.class,
                YueOrderlistActivity.newIntent()).setup().get();
        shadowOf(getMainLooper()).idle();
        rows(activity).get(0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        // Robolectric does not launch started activities, so the detail screen is built by hand
        // from the very intent the list started.
        YueDetailActivity screen = Robolectric.buildActivity(YueDetailActivity.class, detail).setup().get();
        shadowOf(getMainLooper()).idle();

        screen.findViewById(R.id.button).performClick();
        // The cancel button asks for confirmation in a dialog, and btnAgree confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAgree).performClick();
        shadowOf(getMainLooper()).idle();
        // The detail's result code is fed back to the list as an activity result for the captured
        // intent, with no data intent.
        shadowOf(activity).receiveResult(detail, shadowOf(screen).getResultCode(), null);
        // idleFor runs posted work up to two seconds ahead, so work the list schedules with a
        // delay after the result has also run before the row is read.
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));

        assertEquals("已取消", ((TextView) rows(activity).get(0).findViewById(R.id.order_status)).getText().toString());
    }

    /**
     * Measures and lays out the list at 1080 by 1920 so that its adapter binds rows. It then keeps
     * only the children that hold an order_to view, which skips rows of any other kind.
     */
    private static List<View> rows(YueOrderlistActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.order_to) != null) {
                rows.add(list.getChildAt(i));
            }
        }
        return rows;
    }

    /**
     * Destination texts of the laid-out order rows, from top to bottom.
     */
    private static List<String> destinations(YueOrderlistActivity activity) {
        List<String> found = new ArrayList<>();
        for (View row : rows(activity)) {
            found.add(((TextView) row.findViewById(R.id.order_to)).getText().toString());
        }
        return found;
    }
}
