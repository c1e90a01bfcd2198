/*
 * Places an order, then opens the rent payment page directly with the second-pay intent, a 3000
 * amount and a map bean holding the token and order id. Choosing UnionPay and confirming starts
 * the pay control for a result. The test builds that PayActivity from the started intent and feeds
 * its result code and intent back to the page, as returning from the control would.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

/**
 * Paying the rent after the deposit, as the deposit page opens the payment: the rent is asked of
 * UnionPay, which answers unpaid, so the order's rent stays unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class LongRentPayActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void rentPaymentAnsweredUnpaidLeavesTheRentDue() {
        String token = TestSession.signInToken(backend, "13800000021");
        RentOrderApi api = ManagerFactory.getFactory().getManager(RentOrderApi.class);
        // The order's total of 15000 is what its stored unpaidAmount must still hold at the end.
        long orderId = RentOrders.place(api, token, 1, 301, "2027-06-01 10:00:00", "2027-08-30 10:00:00", 90, 1, 15000);
        HashMap<String, Object> detail = new HashMap<>();
        detail.put("access_token", token);
        detail.put("orderId", orderId);
        LongRentPayActivity activity = Robolectric.buildActivity(LongRentPayActivity.class,
                LongRentPayActivity.createSecondPayIntent(true, 3000, new MyMapBean(detail))).setup().get();

        // The UnionPay box is ticked before confirming; the pay request's payType is read back
        // below as 1.
        activity.findViewById(R.id.cbUnionPay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btnSurePay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Only the intent of the started request is needed to build the pay control.
        Intent control = shadowOf(activity).getNextStartedActivityForResult().intent;
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, control).setup().get();
        // receiveResult delivers the control's result to the page's onActivityResult under the
        // request code it used for that intent.
        shadowOf(activity).receiveResult(control, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("1", backend.received("order/pay").get(0).str("payType"));
        assertEquals("您取消了支付", ShadowToast.getTextOfLatestToast());
        JsonObject stored;
        // The copy is taken while holding the state object's monitor, so it cannot interleave with
        // backend code that locks the same object; deepCopy lets the asserts run after the lock is
        // released.
        synchronized (backend.state()) {
            stored = backend.state().table("longRentOrders").get(0).deepCopy();
        }
        // Still 15000 with a delta of 0: the unpaid answer must leave the rent amount untouched.
        assertEquals(15000, stored.get("unpaidAmount").getAsDouble(), 0);
        assertFalse(activity.isFinishing());
    }
}
