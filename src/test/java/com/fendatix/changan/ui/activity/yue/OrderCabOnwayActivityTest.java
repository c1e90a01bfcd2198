/*
 * Robolectric tests of the screen shown while a taken cab order is under way, driven by a fake
 * backend whose state tables the first test seeds directly. That test stores an order row for the
 * signed-in member and opens the screen with an order from OrderCabDetailActivityTest.order. It
 * checks the title, the driver line and the position request, then pushes a driver position as a
 * "driverlocation" broadcast and cancels through the fee dialog. The stored row object itself is
 * asserted on afterwards, so the backend's cancel must update that same object in place. The other
 * two tests cover an empty position and tearing the screen down.
 */
package com.fendatix.changan.ui.activity.yue;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A taken cab order, opened from the order list: the driver on the way, his position pushed, then cancelling for the fee. */
@RunWith(RobolectricTestRunner.class)
public class OrderCabOnwayActivityTest {
    /**
     * Fresh fake backend per test; its received(path) lists and state() tables are what the tests
     * read and seed.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void theDriverIsFollowedAndTheRiderCancelsForTheFee() {
        // The returned token is kept to look up the member's id in the backend state.
        String token = TestSession.signInToken(backend, "13800000023");
        // The row the fake backend serves for order 1001, owned by the signed-in member, with
        // status 3 and a driver position. Its status and payNeed are asserted after cancelling.
        JsonObject stored = new JsonObject();
        stored.addProperty("specialId", 1001);
        stored.add("memberId", backend.state().memberOf(token).get("memberId"));
        stored.addProperty("status", 3);
        stored.addProperty("driverLat", 29.5700);
        stored.addProperty("driverLng", 106.5500);
        backend.state().table("cabOrders").add(stored);

        OrderCabOnwayActivity activity = Robolectric.buildActivity(OrderCabOnwayActivity.class,
                OrderCabOnwayActivity.newIntent(OrderCabDetailActivityTest.order(3))).setup().get();
        // Idling lets the screen's start-up requests and their replies run before anything is
        // read.
        shadowOf(getMainLooper()).idle();

        assertEquals("已接单", ((TextView) activity.findViewById(R.id.title_text)).getText().toString());
        assertEquals("王师傅  ·  ", ((TextView) activity.findViewById(R.id.cab_driverName)).getText().toString());
        // The screen asks for the live position with the order's specialId, sent as the string
        // "1001".
        assertEquals("1001", backend.received("app/official/getSpecialOrderLocale.ashx").get(0).str("specialId"));
        // Exactly one receiver for "driverlocation" is registered on the application while the
        // screen is up, so the broadcast below reaches it once.
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication())
                .getReceiversForIntent(new Intent("driverlocation")).size());
        // The position travels as JSON in the "drivermessage" extra, with longitude and latitude
        // as numeric strings; handling it must not break the cancel flow that follows.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("driverlocation")
                .putExtra("drivermessage", "{\"longitude\":\"106.5520\",\"latitude\":\"29.5710\"}"));
        shadowOf(getMainLooper()).idle();

        // The title bar's right button starts cancelling; the dialog it opens quotes the fee,
        // whose text must contain "10.0".
        activity.findViewById(R.id.right_btn).performClick();
        shadowOf(getMainLooper()).idle();
        TextView notice = ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogContentValue);
        assertTrue(notice.getText().toString().contains("10.0"));
        // Agreeing sends the cancel. After idling, the stored row has status 5 and payNeed 10.0, a
        // toast confirms, and the screen finishes with RESULT_OK.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAgree).performClick();
        shadowOf(getMainLooper()).idle();

        assertEquals(5, stored.get("status").getAsInt());
        assertEquals(10.0, stored.get("payNeed").getAsDouble(), 0.001);
        assertEquals("取消行程成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aDriverPositionWithoutNumbersIsSkipped() {
        TestSession.signInToken(backend, "13800000023");
        // No row is stored here; the screen shows order(9) under the title "行程中".
        OrderCabOnwayActivity activity = Robolectric.buildActivity(OrderCabOnwayActivity.class,
                OrderCabOnwayActivity.newIntent(OrderCabDetailActivityTest.order(9))).setup().get();
        shadowOf(getMainLooper()).idle();

        // Empty longitude and latitude strings must be dropped without throwing, leaving the title
        // as it was.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("driverlocation")
                .putExtra("drivermessage", "{\"longitude\":\"\",\"latitude\":\"\"}"));
        shadowOf(getMainLooper()).idle();

        assertEquals("行程中", ((TextView) activity.findViewById(R.id.title_text)).getText().toString());
    }

    @Test
    public void leavingTheRideScreenDoesNotCrash() {
        // A different member with no stored order: the screen is created, started, resumed and
        // destroyed at once, and destroy must cope with whatever start-up left registered or
        // pending.
        TestSession.signInToken(backend, "13800000024");
        Robolectric.buildActivity(OrderCabOnwayActivity.class,
                OrderCabOnwayActivity.newIntent(OrderCabDetailActivityTest.order(3))).setup().destroy();
    }
}
