/*
 * Runs a deposit payment by UnionPay through to the pay control's answer and checks what the
 * backend stored for each answer. payDeposit signs in, creates an order and opens the deposit page
 * with a 3000 deposit. It then picks UnionPay, confirms, builds PayActivity from the started
 * intent and returns its result to the page. PayActivity's answer is set through the static
 * setPayResultForTest. The @After method puts it back to cancel so a success set in one test never
 * reaches the next. storedOrder reads the first longRentOrders row, the only order these steps
 * create.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.TestSession;
import com.fendatix.changan.api.RentOrderApi;
import com.fendatix.changan.bean.MyMapBean;
import com.fendatix.common.api.ManagerFactory;
import com.google.gson.JsonObject;
import com.unionpay.uppay.PayActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

/**
 * Paying a booked order's deposit by UnionPay as the order detail opens the page: the pay
 * control answers unpaid, so the deposit stays unpaid; only when the test makes it answer paid is
 * the deposit settled and the rent payment page next.
 */
@RunWith(RobolectricTestRunner.class)
public class LongRentPayDepositionActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Runs after every test, passed or failed, so the static pay answer is back to cancel for
     * whatever runs next.
     */
    @After
    public void unpaidAgain() {
        PayActivity.setPayResultForTest("cancel");
    }

    /**
     * Returns the deposit page after the pay control's answer has been delivered and the looper
     * idled; the caller sets that answer before calling.
     */
    private LongRentPayDepositionActivity payDeposit(String mobile) {
        String token = TestSession.signInToken(backend, mobile);
        HashMap<String, Object> order = new HashMap<>();
        order.put("access_token", token);
        order.put("modelsId", 2);
        order.put("takeStore", 302);
        order.put("returnStore", 302);
        order.put("takeTime", "2027-06-01 10:00:00");
        order.put("returnTime", "2027-08-30 10:00:00");
        order.put("rentDays", 90);
        order.put("paymentCycleType", 1);
        order.put("totalAmount", 16000);
        long orderId = ManagerFactory.getFactory().getManager(RentOrderApi.class).createOrder(order)
                .toBlocking().single().getData().get("longRentOrderId");
        HashMap<String, Object> detail = new HashMap<>();
        detail.put("access_token", token);
        detail.put("orderId", orderId);
        // The deposit amount 3000 and the 90 rent days go into the intent, and the map bean
        // carries the same token and order id used for createOrder.
        LongRentPayDepositionActivity activity = Robolectric.buildActivity(LongRentPayDepositionActivity.class,
                LongRentPayDepositionActivity.createPayIntent(3000, 0, orderId, new MyMapBean(detail), 90)).setup().get();

        // cbUnionPrePay is the deposit page's UnionPay box; its pay request is checked later for
        // payType 3, against 1 on the rent page.
        activity.findViewById(R.id.cbUnionPrePay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btnSurePay).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent control = shadowOf(activity).getNextStartedActivityForResult().intent;
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, control).setup().get();
        // The page gets the control's answer through its result path, and the idle after it lets
        // the requests that follow finish before the caller asserts.
        shadowOf(activity).receiveResult(control, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Copies the stored order under the state's monitor so the asserts read a snapshot rather than
     * the live row.
     */
    private JsonObject storedOrder() {
        synchronized (backend.state()) {
            return backend.state().table("longRentOrders").get(0).deepCopy();
        }
    }

    @Test
    public void unpaidAnswerLeavesTheDepositUnpaid() {
        LongRentPayDepositionActivity activity = payDeposit("13800000014");

        // With the unpaid answer the pay request is still sent, but no payCallback request follows
        // and depositStatus stays 0.
        assertEquals("3", backend.received("order/pay").get(0).str("payType"));
        assertEquals("您取消了支付", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.received("order/payCallback").isEmpty());
        assertEquals(0, storedOrder().get("depositStatus").getAsInt());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void paidAnswerSettlesTheDepositAndOpensTheRentPayment() {
        // Set before payDeposit builds the control, so the control answers success; unpaidAgain
        // resets it afterwards.
        PayActivity.setPayResultForTest("success");

        LongRentPayDepositionActivity activity = payDeposit("13800000015");

        // A paid deposit is stored as depositStatus 1 and moves the order to orderStatus 10; the
        // page then starts the rent payment and finishes.
        assertEquals(1, storedOrder().get("depositStatus").getAsInt());
        assertEquals(10, storedOrder().get("orderStatus").getAsInt());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LongRentPayActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
