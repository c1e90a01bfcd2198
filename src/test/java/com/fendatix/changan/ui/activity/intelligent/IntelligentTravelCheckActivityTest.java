/*
 * Checks the boarding screen opened as a scan would, with a route name and car id. It finds the
 * member's checked call for that car and shows the plate and boarding station. It refuses to
 * submit until a rider count is chosen from a popup. Once a count is chosen, submitting creates
 * one order in the backend, moves the call to riding and finishes the screen.
 */
package com.fendatix.changan.ui.activity.intelligent;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Boarding the called car: the check screen as the scanned car code opens it, then the rider count. */
@RunWith(RobolectricTestRunner.class)
public class IntelligentTravelCheckActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void theCheckedRiderBoardsTheScannedCar() {
        String token = TestSession.signInToken(backend, "13800000081");
        JsonObject call = new JsonObject();
        call.addProperty("callId", "7003");
        call.addProperty("bookNo", "B7003");
        call.add("memberId", backend.state().memberOf(token).get("memberId"));
        call.addProperty("routeId", "101");
        call.addProperty("callPointId", "1011");
        call.addProperty("passengerNumber", 1);
        call.addProperty("vehicleId", "V8001");
        // The call starts in checked, the state the face check leaves it in.
        call.addProperty("status", "checked");
        backend.state().table("intelligentCalls").add(call);

        // The bare intent carries only the two extras; setClass below points it at the check
        // screen.
        Intent scanned = new Intent().putExtra("routeName", "礼嘉环线").putExtra("carId", "V8001");
        IntelligentTravelCheckActivity activity = Robolectric.buildActivity(IntelligentTravelCheckActivity.class,
                scanned.setClass(RuntimeEnvironment.getApplication(), IntelligentTravelCheckActivity.class)).setup().get();
        shadowOf(getMainLooper()).idle();
        // The test sets neither the plate nor the station name, so they come from the backend's
        // data for vehicle V8001 and point 1011.
        assertEquals("渝A·D8001", ((TextView) activity.findViewById(R.id.carNumber)).getText().toString());
        assertEquals("东门站", ((TextView) activity.findViewById(R.id.startState)).getText().toString());

        // The first submit has no rider count yet and must only show a toast.
        activity.findViewById(R.id.btnSubmit).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("请选择上车人数", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.selectNum).performClick();
        shadowOf(getMainLooper()).idle();
        // The count picker opens as a popup window, so it is reached through the application's
        // latest popup; tapping its right_btn accepts the count, which then shows as 1人.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.right_btn).performClick();
        assertEquals("1人", ((TextView) activity.findViewById(R.id.selectNum)).getText().toString());
        activity.findViewById(R.id.btnSubmit).performClick();
        shadowOf(getMainLooper()).idle();

        // Exactly one order must exist, for the scanned car and the chosen count.
        List<JsonObject> orders = backend.state().table("intelligentOrders");
        assertEquals(1, orders.size());
        assertEquals("V8001", orders.get(0).get("vehicleId").getAsString());
        assertEquals(1, orders.get(0).get("passengerNumber").getAsInt());
        // The same call row advances from checked to riding.
        assertEquals("riding", call.get("status").getAsString());
        assertTrue(activity.isFinishing());
    }
}
