/*
 * Robolectric tests open the intelligent-travel status screen against the in-process backend rule.
 * Before each test, a member is signed in, a saved location is stored in preferences, and one call
 * row with status "checked" is added to the backend's intelligentCalls table. RxJava's computation
 * scheduler is swapped for a TestScheduler for the length of each test, so timed Rx work runs only
 * when the test triggers it. The first test opens the screen for the call's id, checks the
 * requests and the rendered booking, then cancels the call through the back button and its dialog.
 */
package com.fendatix.changan.ui.activity.intelligent;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.TestSession;
import com.fendatix.common.utils.java.PreferenceUtils;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

/** Following a called car, as the face check opens the status screen with the call's id; then cancelling. */
@RunWith(RobolectricTestRunner.class)
public class IntelligentTravelStatusActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Virtual clock that replaces RxJava's computation scheduler, set in the Before method.
     * Delayed or repeating work queued on it stays pending until triggerActions is called.
     */
    private final TestScheduler clock = new TestScheduler();
    /**
     * Kept as a field because the same object is added to the backend table, and the assertions
     * read status from this reference after the screen has acted on the call.
     */
    private JsonObject call;

    @Before
    public void aCheckedCall() {
        // The hook ignores the scheduler it is given and always returns the test clock.
        RxJavaHooks.setOnComputationScheduler(s -> clock);
        String token = TestSession.signInToken(backend, "13800000091");
        // The tab saved the rider's last fix before the car was called.
        PreferenceUtils.putObject(RuntimeEnvironment.getApplication(), "userLatLng", new LatLng(29.6522, 106.4745));
        call = new JsonObject();
        call.addProperty("callId", "7005");
        call.addProperty("bookNo", "B7005");
        // The member id is copied from the backend's record for the signed-in token, so the call
        // belongs to the rider who opens the screen.
        call.add("memberId", backend.state().memberOf(token).get("memberId"));
        call.addProperty("routeId", "101");
        call.addProperty("callPointId", "1012");
        call.addProperty("passengerNumber", 1);
        call.addProperty("vehicleId", "V8001");
        call.addProperty("status", "checked");
        backend.state().table("intelligentCalls").add(call);
    }

    @After
    public void realClock() {
        // Passing null restores RxJava's default computation scheduler, so the virtual clock does
        // not carry over into later tests.
        RxJavaHooks.setOnComputationScheduler(null);
    }

    @Test
    public void theCallIsFollowedUntilTheRiderCancelsIt() {
        IntelligentTravelStatusActivity activity = Robolectric.buildActivity(IntelligentTravelStatusActivity.class,
                IntelligentTravelStatusActivity.createIntent(IntelligentTravelStatusActivity.STATE_CALLING, "7005")).setup().get();
        // The dialog shown while the screen starts is closed before any pending work is run.
        ShadowDialog.getLatestDialog().dismiss();
        // triggerActions runs only the actions due at the clock's current virtual time. It does
        // not move the clock forward; the looper idle after it then runs the answers posted to the
        // main thread.
        clock.triggerActions();
        shadowOf(getMainLooper()).idle();

        assertEquals("7005", backend.received("selfdriving/api/pc/subscribeInfo").get(0).str("callId"));
        assertEquals("101", backend.received("selfdriving/api/findPointByRouteId").get(0).str("routeIds"));
        ViewGroup bookings = activity.findViewById(R.id.rgInstantCarFeeDetail);
        assertEquals(1, bookings.getChildCount());
        assertEquals("预约号:B7005", ((TextView) bookings.getChildAt(0).findViewById(R.id.tvIntelligentSubBookNo)).getText().toString());
        // Following the call must leave its status untouched; only the cancel below changes it.
        assertEquals("checked", call.get("status").getAsString());

        // The back button does not leave at once: it opens a confirmation dialog, and the cancel
        // only happens through that dialog's positive button.
        activity.findViewById(R.id.left_btn).performClick();
        shadowOf(getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();
        shadowOf(getMainLooper()).idle();

        assertEquals("cancelled", call.get("status").getAsString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leavingTheCallScreenDoesNotCrash() {
        // The screen is set up and destroyed at once, with no looper idling in between, so
        // teardown runs while the screen's start-up work is still pending.
        Robolectric.buildActivity(IntelligentTravelStatusActivity.class,
                IntelligentTravelStatusActivity.createIntent(IntelligentTravelStatusActivity.STATE_CALLING, "7005")).setup().destroy();
    }
}
