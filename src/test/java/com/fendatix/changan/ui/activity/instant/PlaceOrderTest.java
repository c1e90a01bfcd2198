/*
 * Checks the two ways PlaceOrderActivity submits: an immediate order on the time-share tab and a
 * booking on tab 3. Both open the screen through OrderingMember for car 1002 at station 101, press
 * commit, then read what BackendRule received and the row it appended to orders. The member object
 * is the backend's record, so its frozen deposit shows the effect directly. Each test then follows
 * the started intent, to the wait screen or to the booking pay screen built from it.
 */
package com.fendatix.changan.ui.activity.instant;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fendatix.backend.ApiRequest;
import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.TestSession;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Ordering a car: a signed-in member picks a car in the list, may look at its station's take fees,
 * and submits the order; or books a car of its model for a time picked ahead.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaceOrderTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    @After
    public void signOut() {
        TestSession.signOut();
    }

    @Test
    public void submittingTheOrderStoresIt() {
        JsonObject member = TestSession.signInVerified(backend, "13800000003");
        PlaceOrderActivity screen = OrderingMember.openOrder(1, "{carId:1002,carno:'渝A23456',pklId:101,lat:29.557,lon:106.577}");
        // the car's detail brings its model's prices
        assertEquals("1002", backend.received("carshare/car/detail/v2").get(0).str("carId"));
        assertEquals("1元/公里", ((TextView) screen.findViewById(R.id.mileagefee)).getText().toString());
        // the station's take fees of the day
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lay_getcarservicefee).getVisibility());
        // Tapping the fee icon requests station 101's take fees of the day and shows them one
        // period per line in a dialog, which is confirmed away before commit.
        screen.findViewById(R.id.iv_getcarservicefee).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("101", backend.received("carshare/parkinglot/getTodayTakeFee").get(0).str("pklId"));
        assertEquals("00:00~08:00\t\t10元\n\n08:00~20:00\t\t5元\n\n20:00~24:00\t\t10元\n",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialogContent)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        screen.findViewById(R.id.btn_commit).performClick();
        shadowOf(getMainLooper()).idle();

        // One immediate-order request, and the last row of orders is the new one: this member, car
        // 1002, status 10.
        assertEquals(1, backend.received("carshare/order/immediate").size());
        List<JsonObject> orders = backend.state().table("orders");
        JsonObject order = orders.get(orders.size() - 1);
        assertEquals(member.get("memberId"), order.get("memberId"));
        assertEquals(1002, order.get("carId").getAsLong());
        assertEquals(10, order.get("status").getAsInt());
        // the model's deposit (500) is frozen from the deposit account
        assertEquals(500, member.getAsJsonObject("deposit").get("freezeDeposit").getAsDouble(), 0.001);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(InstantWaitCarActivity.class.getName(), next.getComponent().getClassName());
        // The order's id travels to the wait screen as instantOrderId, and the order screen
        // finishes so back does not return to it.
        assertEquals(order.get("orderId").getAsLong(), next.getLongExtra("instantOrderId", 0));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void bookingACarModelLeavesItsFeeToPay() {
        JsonObject member = TestSession.signInVerified(backend, "13800000004");
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // the time picked on the booking tab, as its picker writes it
        String picked = new SimpleDateFormat("yyyy-M-d  (EEE)  10:00", Locale.CHINA).format(tomorrow.getTime());
        // Tab 3 with a picked time makes commit book the car's model instead of ordering at once.
        PlaceOrderActivity screen = OrderingMember.openOrder(3, "{carId:1002,carno:'渝A23456',pklId:101,lat:29.557,lon:106.577}", picked);
        screen.findViewById(R.id.btn_commit).performClick();
        shadowOf(getMainLooper()).idle();

        // The booking carries the car's model and the picked time rewritten as yyyy-M-d HH:mm:ss,
        // month and day unpadded as the picker wrote them.
        ApiRequest booking = backend.received("carshare/order/booking/haveaudit").get(0);
        assertEquals("2", booking.str("cssbCarmodel"));
        assertEquals(new SimpleDateFormat("yyyy-M-d 10:00:00", Locale.CHINA).format(tomorrow.getTime()), booking.str("bookedTakeTime"));
        // returned one day (the form's default) after the booked take time
        Calendar returned = (Calendar) tomorrow.clone();
        returned.add(Calendar.DAY_OF_MONTH, 1);
        // The return time pads month and day to two digits, unlike the take time, so in a month
        // below ten the two strings differ in form as well as in day.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd 10:00:00", Locale.CHINA).format(returned.getTime()), booking.str("estiRetTime"));
        List<JsonObject> orders = backend.state().table("orders");
        JsonObject order = orders.get(orders.size() - 1);
        assertEquals(member.get("memberId"), order.get("memberId"));
        assertEquals(1002, order.get("carId").getAsLong());
        // A booking is stored with status 14 rather than 10, and the 500 deposit is frozen at once
        // all the same.
        assertEquals(14, order.get("status").getAsInt());
        assertEquals(500, member.getAsJsonObject("deposit").get("freezeDeposit").getAsDouble(), 0.001);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(order.get("orderId").getAsLong(), next.getLongExtra("instantOrderId", 0));
        assertTrue(screen.isFinishing());
        InstantOrderBookingPayActivity pay = Robolectric.buildActivity(InstantOrderBookingPayActivity.class, next).setup().get();
        shadowOf(getMainLooper()).idle();
        // its days at the model's day price (169)
        assertEquals("¥" + order.get("rentDays").getAsInt() * 169.0,
                ((TextView) pay.findViewById(R.id.tvInstantOrderNeedPayMoney)).getText().toString());
    }
}
