/*
 * Adds a shuttle order for the signed-in member straight to the backend's intelligentOrders table
 * and opens IntelligentOrderDetailActivity for it. It checks what the screen shows and that its
 * button starts the payment. The member is looked up through the token that signInToken returned,
 * so the order belongs to the session the screen uses.
 */
package com.fendatix.changan.ui.activity.instant;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.TestSession;
import com.fendatix.changan.ui.activity.intelligent.IntelligentTravelPayActivity;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A shuttle trip's detail as the order list opens it: an unpaid trip leads to its payment. */
@RunWith(RobolectricTestRunner.class)
public class IntelligentOrderDetailActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void anUnpaidTripShowsItsStationsAndLeadsToPayment() {
        String token = TestSession.signInToken(backend, "13800000093");
        JsonObject order = new JsonObject();
        // Ids are stored as strings, yet the screen is opened with the long 7006L and still finds
        // this row.
        order.addProperty("orderId", "7006");
        order.addProperty("orderCode", "IT7006");
        order.add("memberId", backend.state().memberOf(token).get("memberId"));
        order.addProperty("callId", "7000");
        order.addProperty("routeId", "101");
        order.addProperty("vehicleId", "V8001");
        // The start and end point ids are shown by name in the two station views.
        order.addProperty("startPointId", "1011");
        order.addProperty("endPointId", "1014");
        order.addProperty("passengerNumber", 1);
        order.addProperty("orderStatus", "10021005");
        order.addProperty("orderStartTime", "2026-12-14 09:30:00");
        order.addProperty("orderAmount", "6.0");
        backend.state().table("intelligentOrders").add(order);

        Activity activity = Robolectric.buildActivity(IntelligentOrderDetailActivity.class,
                IntelligentOrderDetailActivity.newIntent(7006L)).setup().get();
        // Idling lets the detail request's answer fill the views before they are read.
        shadowOf(getMainLooper()).idle();

        assertEquals("待支付", text(activity, R.id.tvInstantOrderStatus));
        assertEquals("IT7006", text(activity, R.id.tvInstantOrderId));
        assertEquals("东门站", text(activity, R.id.intelligent_txtStationStart));
        assertEquals("西门站", text(activity, R.id.intelligent_txtStationEnd));
        assertEquals("6.0元", text(activity, R.id.tvInstantOrderAllFee));
        assertEquals("去支付", text(activity, R.id.btnSure));

        // The button starts IntelligentTravelPayActivity with the id as a String extra, not a
        // long.
        activity.findViewById(R.id.btnSure).performClick();
        shadowOf(getMainLooper()).idle();

        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(IntelligentTravelPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("7006", pay.getStringExtra("orderId"));
    }

    private static String text(Activity activity, int id) {
        // Any view that is not a TextView fails the cast here.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
