/*
 * Checks the rider confirmation screen that follows a car call. Setup signs a member in, adds a
 * calling row owned by that member to the backend's intelligentCalls table, and opens the screen
 * for that call's book number. One test fills the name and phone and confirms: it expects the
 * confirm request, the row moved to checked, and a hop to the status screen carrying the call id.
 * The other confirms with no name and expects only a toast.
 */
package com.fendatix.changan.ui.activity.intelligent;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.fendatix.backend.ApiRequest;
import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.TestSession;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The rider's check before boarding, as the intelligent-travel tab opens it once a car is called. */
@RunWith(RobolectricTestRunner.class)
public class IntelligentFaceIdentifyActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * The tests read the status back from this same object after the backend acts, so it is kept
     * rather than looked up again.
     */
    private JsonObject call;
    private IntelligentFaceIdentifyActivity activity;

    @Before
    public void aCarWasCalled() {
        String token = TestSession.signInToken(backend, "13800000071");
        call = new JsonObject();
        call.addProperty("callId", "7002");
        call.addProperty("bookNo", "B7002");
        // The member id is taken from the signed-in token, so the call belongs to the session that
        // later confirms it.
        call.add("memberId", backend.state().memberOf(token).get("memberId"));
        call.addProperty("routeId", "101");
        call.addProperty("callPointId", "1012");
        call.addProperty("passengerNumber", 1);
        call.addProperty("vehicleId", "V8001");
        call.addProperty("status", "calling");
        backend.state().table("intelligentCalls").add(call);

        // The first argument of createIntent is the book number that the screen shows in tvNumber,
        // as the first test asserts.
        activity = Robolectric.buildActivity(IntelligentFaceIdentifyActivity.class,
                IntelligentFaceIdentifyActivity.createIntent("B7002", "", 1, "", "7", "13800000071")).setup().get();
        // Lets start-up work posted to the main looper finish before any test reads a view.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void theConfirmedRiderFollowsTheCalledCar() {
        assertEquals("B7002", ((TextView) activity.findViewById(R.id.tvNumber)).getText().toString());
        ((TextView) activity.findViewById(R.id.tvName)).setText("李雷");
        ((TextView) activity.findViewById(R.id.tvPhoneNumber)).setText("13800000071");
        // Each click is followed by idle, so the confirm request and its answer are handled before
        // the assertions.
        activity.findViewById(R.id.btnSure).performClick();
        shadowOf(getMainLooper()).idle();

        ApiRequest sent = backend.received("selfdriving/api/pc/confirmCallOrder").get(0);
        assertEquals("B7002", sent.str("bookNo"));
        assertEquals("李雷", sent.str("username"));
        // The backend moves the seeded row from calling to checked, which is the state the status
        // and check tests start from.
        assertEquals("checked", call.get("status").getAsString());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(IntelligentTravelStatusActivity.class.getName(), next.getComponent().getClassName());
        // The next screen is told which call to follow only through this extra.
        assertEquals("7002", next.getStringExtra("callId"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRiderWithoutANameIsNotConfirmed() {
        // The name field is left as the screen set it up, so the click must stop before any
        // request is sent.
        activity.findViewById(R.id.btnSure).performClick();
        shadowOf(getMainLooper()).idle();

        assertEquals("用户名不能为空", ShadowToast.getTextOfLatestToast());
        // The confirm endpoint must have no recorded request, and no screen may start.
        assertTrue(backend.received("selfdriving/api/pc/confirmCallOrder").isEmpty());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
