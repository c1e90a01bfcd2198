/*
 * Opens the get-off picker with the extras the travel-status screen passes, after seeding a
 * matching ride order in the backend's intelligentOrders table. It taps the second station, then
 * checks the backend request, the order's new status and fare, and the result handed back. The
 * name list and the id list are parallel, so the station tapped and the endPointId sent share one
 * index.
 */
package com.fendatix.changan.ui.activity.intelligent;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.TestSession;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;

/** Choosing where to get off during a ride, as the travel-status screen opens the picker: the fare follows. */
@RunWith(RobolectricTestRunner.class)
public class IntelligentChangeEndStationActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void theChosenStationEndsTheRideWithItsFare() {
        String token = TestSession.signInToken(backend, "13800000095");
        JsonObject order = new JsonObject();
        order.addProperty("orderId", "7007");
        order.addProperty("orderCode", "IT7007");
        order.add("memberId", backend.state().memberOf(token).get("memberId"));
        order.addProperty("callId", "7000");
        order.addProperty("routeId", "101");
        order.addProperty("vehicleId", "V8001");
        order.addProperty("startPointId", "1011");
        order.addProperty("passengerNumber", 2);
        order.addProperty("orderStatus", "10021004");
        // The fare starts at 0, so the 8.0 asserted later can only come from the backend handling
        // the get-off request.
        order.addProperty("orderAmount", "0");
        backend.state().table("intelligentOrders").add(order);

        // The orderId extra matches the seeded order's id, which ties the getOff request to that
        // row.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IntelligentChangeEndStationActivity.class)
                .putExtra("recommendIndex", 2)
                .putExtra("startPoint", "东门站")
                .putExtra("stateEndName", new ArrayList<>(Arrays.asList("科技园站", "会展中心站", "西门站")))
                .putExtra("endPointId", new ArrayList<>(Arrays.asList("1012", "1013", "1014")))
                .putExtra("orderId", "7007");
        IntelligentChangeEndStationActivity activity =
                Robolectric.buildActivity(IntelligentChangeEndStationActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The list is measured and laid out by hand at 1080 by 1920, so its rows exist as child
        // views before one is clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Child 1 is the second row: 会展中心站, whose id at the same index of the parallel list is
        // 1013.
        list.getChildAt(1).performClick();
        shadowOf(getMainLooper()).idle();

        assertEquals("1013", backend.received("selfdriving/api/oc/getOff").get(0).str("endPointId"));
        // The backend moves the order from 10021004 to 10021005 and sets its fare from 0 to 8.0.
        assertEquals("10021005", order.get("orderStatus").getAsString());
        assertEquals(8.0, order.get("orderAmount").getAsDouble(), 1e-9);
        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        // Result code 6, with the chosen station's name in the data extra, is what the picker
        // hands back to the screen that opened it.
        assertEquals(6, shadow.getResultCode());
        assertEquals("会展中心站", shadow.getResultIntent().getStringExtra("data"));
    }
}
