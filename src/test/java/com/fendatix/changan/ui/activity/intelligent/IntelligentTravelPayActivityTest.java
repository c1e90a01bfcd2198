/*
 * Checks the pay page of a trip that has ended. Setup seeds an unpaid order for a signed-in member
 * and opens the page for that order id. Both tests pick UnionPay and submit, then play the started
 * card screen by hand. PayActivity's static test switch decides what that screen ends with, and
 * its result intent is handed back through receiveResult. Success must change the order status and
 * open the order detail. A cancel must show a toast, leave the status alone and never reach the
 * verify endpoint.
 */
package com.fendatix.changan.ui.activity.intelligent;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.fendatix.backend.ApiRequest;
import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.TestSession;
import com.fendatix.changan.ui.activity.instant.InstantOrderDetailActivity;
import com.google.gson.JsonObject;
import com.unionpay.uppay.PayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Paying a finished shuttle trip, as the travel-status screen opens the pay page once the rider got off. */
@RunWith(RobolectricTestRunner.class)
public class IntelligentTravelPayActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * The tests read orderStatus from this object after the backend acts, so it is kept rather
     * than looked up again.
     */
    private JsonObject order;
    private IntelligentTravelPayActivity activity;

    @Before
    public void aTripEndedUnpaid() {
        String token = TestSession.signInToken(backend, "13800000051");
        order = new JsonObject();
        order.addProperty("orderId", "7001");
        order.addProperty("orderCode", "IT7001");
        order.add("memberId", backend.state().memberOf(token).get("memberId"));
        order.addProperty("callId", "7000");
        order.addProperty("routeId", "101");
        order.addProperty("vehicleId", "V8001");
        order.addProperty("startPointId", "1011");
        order.addProperty("endPointId", "1013");
        order.addProperty("passengerNumber", 1);
        // The seeded status is the unpaid value that the cancel test expects to find unchanged.
        order.addProperty("orderStatus", "10021005");
        order.addProperty("orderStartTime", "2026-12-14 09:30:00");
        // The amount is shown unchanged after the 实付:¥ prefix, as 实付:¥4.0.
        order.addProperty("orderAmount", "4.0");
        backend.state().table("intelligentOrders").add(order);

        activity = Robolectric.buildActivity(IntelligentTravelPayActivity.class,
                IntelligentTravelPayActivity.newIntent("7001", 3)).setup().get();
        shadowOf(getMainLooper()).idle();
    }

    @After
    public void cardsStayUnpaid() {
        // The switch is set through a static call, so it outlives a test. Resetting it to cancel
        // matters because the cancel test sets nothing and expects a cancel.
        PayActivity.setPayResultForTest("cancel");
    }

    @Test
    public void aUnionPayPaymentPaysTheTripAndOpensItsDetail() {
        assertEquals("IT7001", text(R.id.planNo));
        assertEquals("渝A·D8001", text(R.id.carNo));
        assertEquals("实付:¥4.0", text(R.id.payForInfact));

        click(R.id.cbUnionPay);
        click(R.id.paySubmit);
        ApiRequest pay = backend.received("selfdriving/api/pay").get(0);
        // With the UnionPay box checked, the pay request carries bankType 3.
        assertEquals("3", pay.str("bankType"));

        // This must be set before payOutcome creates the card screen, because that screen has its
        // result by the end of create.
        PayActivity.setPayResultForTest("success");
        ShadowActivity shadow = shadowOf(activity);
        Intent card = shadow.getNextStartedActivity();
        // RESULT_OK is passed in both tests, so success or cancel is told apart only by the
        // returned intent's contents.
        shadow.receiveResult(card, Activity.RESULT_OK, payOutcome(card));
        shadowOf(getMainLooper()).idle();

        // A successful card payment replaces the seeded status.
        assertEquals("10021006", order.get("orderStatus").getAsString());
        assertEquals(InstantOrderDetailActivity.class.getName(),
                shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCancelledCardPaymentLeavesTheTripUnpaid() {
        click(R.id.cbUnionPay);
        click(R.id.paySubmit);

        ShadowActivity shadow = shadowOf(activity);
        Intent card = shadow.getNextStartedActivity();
        shadow.receiveResult(card, Activity.RESULT_OK, payOutcome(card));
        shadowOf(getMainLooper()).idle();

        assertEquals("您取消了支付", ShadowToast.getTextOfLatestToast());
        assertEquals("10021005", order.get("orderStatus").getAsString());
        // Nothing is verified with the backend after a cancel.
        assertEquals(0, backend.received("carshare/pay/verify").size());
        assertNull(shadow.getNextStartedActivity());
    }

    /** Taps a view as a user does: ButterKnife takes the next tap only once the main looper ran. */
    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Runs the card-payment screen the app started and hands back what it ends with. */
    private static Intent payOutcome(Intent started) {
        // Only create is run; the result intent is already set when it returns, and the screen is
        // never resumed.
        ActivityController<PayActivity> card = Robolectric.buildActivity(PayActivity.class, started).create();
        return shadowOf(card.get()).getResultIntent();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
