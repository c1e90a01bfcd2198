/*
 * Places a one-day order for car 1003 through the ordering screen and pays its advance on
 * OrderAdvancePayActivity, either from the coupon balance or through UnionPay. orderForADay leads
 * every test from the order screen to the pay screen. The newest row of the orders table is taken
 * as that order, asserted at status 0 before payment and 10 after. The UnionPay answer is a static
 * test setting, which the @After method restores to a cancel.
 */
package com.fendatix.changan.ui.activity.instant;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.TestSession;
import com.google.gson.JsonObject;
import com.unionpay.uppay.PayActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * A daily rental ordered from the daily tab opens the advance payment of its day rent (139 a day
 * for the EV): paid from the coupon balance, or by UnionPay (unpaid until the test makes the bank
 * answer paid), the order waits for its car.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderAdvancePayTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    @After
    public void bankCancelsAgain() {
        TestSession.signOut();
        PayActivity.setPayResultForTest("cancel");
    }

    /** Orders car 1003 for one day and opens the advance payment the order screen leads to. */
    private OrderAdvancePayActivity orderForADay() {
        // The quote shows 139.00 before the order is sent. Committing starts the advance payment
        // with subType 1, and the pay screen is built from that intent.
        PlaceOrderActivity screen = OrderingMember.openOrder(2, "{carId:1003,carno:'渝B34567',pklId:102,lat:29.575,lon:106.531}");
        assertEquals("139.00元", ((TextView) screen.findViewById(R.id.tv_ygfee)).getText().toString());
        screen.findViewById(R.id.btn_commit).performClick();
        shadowOf(getMainLooper()).idle();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(1, next.getIntExtra("subType", 0));
        OrderAdvancePayActivity pay = Robolectric.buildActivity(OrderAdvancePayActivity.class, next).setup().get();
        shadowOf(getMainLooper()).idle();
        return pay;
    }

    private JsonObject lastOrder() {
        List<JsonObject> orders = backend.state().table("orders");
        // Takes the last row, on the expectation that the order just placed was appended at the
        // end of the table.
        return orders.get(orders.size() - 1);
    }

    private static void assertWaitsForTheCar(OrderAdvancePayActivity pay) {
        // After a payment the screen starts InstantWaitCarActivity and finishes.
        assertEquals(InstantWaitCarActivity.class.getName(),
                shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        assertTrue(pay.isFinishing());
    }

    @Test
    public void theCouponBalancePaysTheDayRent() {
        JsonObject member = TestSession.signInVerified(backend, "13800000053");
        // A coupon balance of 200 is set holding the state's monitor before ordering. It covers
        // the 139 day rent, so nothing is left to pay and 200 − 139 = 61 remains.
        synchronized (backend.state()) {
            member.addProperty("canUseCoupon", 200);
        }
        OrderAdvancePayActivity pay = orderForADay();
        assertEquals(0, lastOrder().get("status").getAsInt());
        assertEquals("¥0.00", ((TextView) pay.findViewById(R.id.tv_order_need_pay_money)).getText().toString());

        // With 0.00 to pay, the order button pays from the coupon balance without a chooser and
        // sends useCoupon true.
        pay.findViewById(R.id.tv_order_now).performClick();
        shadowOf(getMainLooper()).idle();

        assertEquals("true", backend.received("carshare/order/day/pay").get(0).str("useCoupon"));
        assertEquals(10, lastOrder().get("status").getAsInt());
        assertEquals(61, member.get("canUseCoupon").getAsDouble(), 0.001);
        assertWaitsForTheCar(pay);
    }

    private void payWithUnionPay(OrderAdvancePayActivity pay) {
        // The chooser's result picks bankType 3, then the bank screen's result intent goes back to
        // the pay screen.
        pay.findViewById(R.id.tv_order_now).performClick();
        shadowOf(getMainLooper()).idle();
        Intent chooser = shadowOf(pay).getNextStartedActivity();
        shadowOf(pay).receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra("bankType", 3));
        shadowOf(getMainLooper()).idle();
        Intent bank = shadowOf(pay).getNextStartedActivity();
        PayActivity bankScreen = Robolectric.buildActivity(PayActivity.class, bank).setup().get();
        shadowOf(pay).receiveResult(bank, Activity.RESULT_OK, shadowOf(bankScreen).getResultIntent());
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void unionPayPaysTheDayRentOnlyWhenTheBankSaysPaid() {
        TestSession.signInVerified(backend, "13800000054");
        OrderAdvancePayActivity pay = orderForADay();
        assertEquals("¥139.00", ((TextView) pay.findViewById(R.id.tv_order_need_pay_money)).getText().toString());

        // The first attempt, under the default cancel, calls no verify; the status stays 0 and the
        // screen stays open for another try.
        payWithUnionPay(pay);
        assertEquals("3", backend.received("carshare/order/day/pay").get(0).str("bankType"));
        assertEquals("您取消了支付", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.received("carshare/pay/verify").isEmpty());
        assertEquals(0, lastOrder().get("status").getAsInt());
        assertFalse(pay.isFinishing());

        // The second attempt has the bank answering paid, and one verify brings the order to 10.
        PayActivity.setPayResultForTest("success");
        payWithUnionPay(pay);
        assertEquals(1, backend.received("carshare/pay/verify").size());
        assertEquals(10, lastOrder().get("status").getAsInt());
        assertWaitsForTheCar(pay);
    }
}
