/*
 * Covers the check screen for a car just taken, in two tests that each seed an order row and build
 * CheckCarActivity on it. The first waits for the countdown to show the order's remaining check
 * time, starts the trip, and checks the backend call, the cleared check time and the hand-over to
 * the using screen. The second confirms the cancel dialog and checks that the row is cancelled and
 * locked. It then carries the started intent into the reason screen and confirms the first reason.
 */
package com.fendatix.changan.ui.activity.instant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.GridView;
import android.widget.TextView;

import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.TestSession;
import com.fendatix.changan.api.AppConstants;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Checking a car just taken: the screen counts down the order's check time, and starting the trip
 * ends the check at the backend and opens the using screen; cancelling the trip instead gives the car
 * back (locked, the trip cancelled) and opens the screen that asks why, where the reason picked is
 * kept on the order.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckCarActivityTest {
    /**
     * A fresh rule per test instance gives each test its own backend.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    @After
    public void signOut() {
        TestSession.signOut();
    }

    @Test
    public void startingTheTripEndsTheCheck() {
        TestSession.signIn(backend, "13800000041");
        JsonObject order = new JsonObject();
        order.addProperty("orderId", 7101);
        order.add("memberId", backend.state().memberByMobile("13800000041").get("memberId"));
        order.addProperty("orderNo", "JS7101");
        order.addProperty("type", 1);
        // 300 seconds of check time are left.
        order.addProperty("surplusCheckTime", 300);
        backend.state().table("orders").add(order);

        CheckCarActivity activity = Robolectric.buildActivity(CheckCarActivity.class,
                CheckCarActivity.newIntent(7101, AppConstants.modeOne)).setup().get();
        TextView minutes = (TextView) activity.findViewById(R.id.countDownMinute);
        // Idles until the minute text appears, giving up once SystemClock's uptime passes a
        // deadline set 5000 ms ahead.
        for (long end = SystemClock.uptimeMillis() + 5000; minutes.getText().length() == 0
                && SystemClock.uptimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Worked example: 300 s is 5 min 0 s, shown two-digit as "05" and "00".
        assertEquals("05", minutes.getText().toString());
        assertEquals("00", ((TextView) activity.findViewById(R.id.countDownSecond)).getText().toString());

        // Starting the trip sends finishCheck for this order's id.
        activity.findViewById(R.id.startTrip).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(7101L, backend.received("carshare/order/finishCheck").get(0).requireLong("orderId"));
        // The backend clears the remaining check time to 0.
        assertEquals(0, order.get("surplusCheckTime").getAsInt());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(InstantCarUsingActivity.class.getName(), next.getComponent().getClassName());
        // The using screen receives the order id under instantOrderId.
        assertEquals(7101L, next.getLongExtra("instantOrderId", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancellingTheTripGivesTheCarBackAndAsksWhy() {
        TestSession.signIn(backend, "13800000077");
        JsonObject order = new JsonObject();
        order.addProperty("orderId", 7102);
        order.add("memberId", backend.state().memberByMobile("13800000077").get("memberId"));
        order.addProperty("orderNo", "JS7102");
        order.addProperty("type", 1);
        // Status 1 and an open door, so the cancel can be seen changing both.
        order.addProperty("status", 1);
        order.addProperty("door", "open");
        order.addProperty("surplusCheckTime", 300);
        backend.state().table("orders").add(order);
        CheckCarActivity activity = Robolectric.buildActivity(CheckCarActivity.class,
                CheckCarActivity.newIntent(7102, AppConstants.modeOne)).setup().get();
        // Idles so the screen finishes loading before the cancel tap.
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.cancelOrder).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button is the one that confirms the cancel, as the status change below
        // shows.
        confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(4, order.get("status").getAsInt());
        // The cancel leaves the order at status 4 with the door locked.
        assertEquals("locked", order.get("door").getAsString());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RelayCarCancelOrderActivity.class.getName(), next.getComponent().getClassName());
        // The reason screen is opened with checkCarCondition 3.
        assertEquals(3, next.getIntExtra("checkCarCondition", 0));
        assertTrue(activity.isFinishing());

        RelayCarCancelOrderActivity why = Robolectric.buildActivity(RelayCarCancelOrderActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        GridView reasons = (GridView) why.findViewById(R.id.gv_quick_reason_container);
        // The first quick reason is picked; it is sent as reason code "3" and its text is stored
        // on the order.
        reasons.getAdapter().getView(0, null, reasons).performClick();
        why.findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3", backend.received("carshare/order/cancelCarUse").get(0).str("reasonCodes"));
        assertEquals("车况不佳", order.get("cancelReason").getAsString());
        assertEquals("订单取消成功", ShadowToast.getTextOfLatestToast());
        assertTrue(why.isFinishing());
    }
}
