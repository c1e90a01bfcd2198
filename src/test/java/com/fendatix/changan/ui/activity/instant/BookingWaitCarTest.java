/*
 * Runs a booking through its wait screen with time under the test's control. The computation
 * scheduler is swapped for a TestScheduler, so the countdown moves only when the test advances the
 * clock. The booked order is seeded and picked from the first orders page, and its wait screen is
 * fed a GPS fix near the car. After checking the detail request, the car fields and the countdown,
 * the test opens the cancel screen from the title button, picks a reason and confirms. It then
 * checks the backend row and that both screens close.
 */
package com.fendatix.changan.ui.activity.instant;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.fendatix.backend.ApiRequest;
import com.fendatix.backend.BackendRule;
import com.fendatix.changan.GpsFix;
import com.fendatix.changan.R;
import com.fendatix.changan.TestSession;
import com.fendatix.changan.ui.activity.order.AllOrderActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

/**
 * A booked car waiting to be taken: from the member's orders to the wait screen (the car, the
 * take time and its countdown), and cancelling the booking from its title.
 */
@RunWith(RobolectricTestRunner.class)
public class BookingWaitCarTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * A virtual clock whose time starts at zero and moves only when advanceTimeBy is called.
     */
    private final TestScheduler clock = new TestScheduler();

    /**
     * Clears the hook so later tests get RxJava's default computation scheduler again.
     */
    @After
    public void stopClock() {
        RxJavaHooks.setOnComputationScheduler(null);
    }

    @Test
    public void aBookedOrderShowsItsCarAndCountdownAndIsCancelled() {
        // Set before any screen is built, so every timer the screens schedule on the computation
        // scheduler runs on the virtual clock.
        RxJavaHooks.setOnComputationScheduler(s -> clock);
        JsonObject member = TestSession.signIn(backend, "13800000071");
        JsonObject order = new JsonObject();
        order.add("memberId", member.get("memberId"));
        order.addProperty("orderId", 5101);
        order.addProperty("orderNo", "IC5101");
        order.addProperty("type", 1);
        order.addProperty("status", 12);
        order.addProperty("statusText", "预定待用车");
        order.addProperty("carId", 1001);
        order.addProperty("carNo", "渝A12345");
        order.addProperty("carModel", "畅行 EV");
        order.addProperty("carModelName", "畅行 EV");
        order.addProperty("endurance", "210");
        order.addProperty("power", 80);
        order.addProperty("lat", 29.557);
        order.addProperty("lon", 106.577);
        order.addProperty("takeTime", "12-16 09:30");
        // Two and a half hours from now, and most of a minute.
        order.addProperty("takeTimetl", System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(150) + 50_000);
        // The row is added while holding the state's lock, so it cannot interleave with other code
        // that synchronizes on the same state object.
        synchronized (backend.state()) {
            backend.state().table("orders").add(order);
        }

        AllOrderActivity orders = Robolectric.buildActivity(AllOrderActivity.class,
                AllOrderActivity.getStartIntent()).setup().get();
        shadowOf(getMainLooper()).idle();
        // The first fragment is taken as the unfinished-orders page. Its list needs a measure and
        // layout pass before it has any view holder to click.
        Fragment notFinished = orders.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = notFinished.getView().findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2400);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The row click starts the wait screen directly, with no idle needed first.
        Intent next = shadowOf(orders).getNextStartedActivity();
        assertEquals(InstantBookingWaitCarActivity.class.getName(), next.getComponent().getClassName());

        InstantBookingWaitCarActivity wait = Robolectric.buildActivity(InstantBookingWaitCarActivity.class, next)
                .setup().get();
        // The fix lies about 0.0005° from the car's 29.557, 106.577 on each axis, so the screen
        // sees the member close to the car.
        wait.onLocationChanged(GpsFix.at(29.5575, 106.5765));
        shadowOf(getMainLooper()).idle();
        // triggerActions runs only what is due at the current virtual time, the first tick. The
        // idle after it lets that tick's work reach the views.
        clock.triggerActions();
        shadowOf(getMainLooper()).idle();

        assertEquals("5101", backend.received("carshare/order/v2/detail").get(0).str("orderId"));
        assertEquals("畅行 EV", text(wait, R.id.tvCarModelName));
        assertEquals("12-16 09:30", text(wait, R.id.tvBookingTime));
        assertEquals(View.VISIBLE, wait.findViewById(R.id.layWaitCarBookingFinish).getVisibility());
        // Worked example: 150 min + 50 s is 2 h 30 min 50 s, so the hours read 2 and the minutes
        // read 30. The lower bound of 29 leaves room for the time spent since the row was stamped.
        assertEquals("2", text(wait, R.id.tvTimeHour));
        int minutes = Integer.parseInt(text(wait, R.id.tvTimeMin));
        assertTrue(minutes >= 29);
        // A second at a time, as the screen sees them.
        for (int second = 0; second < 60; second++) {
            // Idling after each virtual second draws every tick before the next. Sixty ticks take
            // 2:30:50 to 2:29:50, exactly one minute less.
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            shadowOf(getMainLooper()).idle();
        }
        assertEquals(String.valueOf(minutes - 1), text(wait, R.id.tvTimeMin));

        // The title's right button opens the cancel screen.
        wait.findViewById(R.id.right_btn).performClick();
        RelayCarCancelOrderActivity cancel = Robolectric.buildActivity(RelayCarCancelOrderActivity.class,
                shadowOf(wait).getNextStartedActivity()).setup().get();
        shadowOf(getMainLooper()).idle();
        GridView reasons = cancel.findViewById(R.id.gv_quick_reason_container);
        // The booking offers two quick reasons, and the second one is picked.
        assertEquals(2, reasons.getAdapter().getCount());
        reasons.getAdapter().getView(1, null, reasons).performClick();
        // Confirming raises a dialog whose negative button goes ahead with the cancel, as the
        // assertions below show.
        cancel.findViewById(R.id.btn_confirm).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();

        // The cancel is sent with the order number, not the order id.
        List<ApiRequest> cancelled = backend.received("carshare/order/cancelOrder");
        assertEquals("IC5101", cancelled.get(0).str("orderCode"));
        assertEquals(4, order.get("status").getAsInt());
        assertEquals("车辆离我太远", order.get("cancelReason").getAsString());
        assertEquals("订单取消成功", ShadowToast.getTextOfLatestToast());
        assertTrue(cancel.isFinishing());
        // Cancelling also closes the wait screen that sat behind the cancel screen.
        assertTrue(wait.isFinishing());
    }

    /**
     * Reads a view's text, and fails with a cast error if the id is not a TextView.
     */
    private static String text(InstantBookingWaitCarActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
