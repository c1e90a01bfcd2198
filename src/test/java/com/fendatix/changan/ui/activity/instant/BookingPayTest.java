/*
 * Drives the booking-fee pay screen under Robolectric against the backend state that BackendRule
 * holds. One test reaches the screen by tapping the first open order in the order list. It then
 * pays through the UnionPay screen twice, first with the cancel answer and then with success, and
 * checks the stored order's status after each attempt. The other test opens the pay screen
 * straight from an intent and taps its right button to cancel. The bank's answer is static state
 * on PayActivity, so the @After method sets it back to cancel along with signing out.
 */
package com.fendatix.changan.ui.activity.instant;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.TestSession;
import com.fendatix.changan.ui.activity.order.AllOrderActivity;
import com.fendatix.changan.ui.adapter.OrderPagerAdapter;
import com.google.gson.JsonObject;
import com.unionpay.uppay.PayActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A booked car's fee to pay (status 14), opened from the open orders in "my orders": paid by
 * UnionPay, unpaid until the test makes the bank answer paid, after which the booking waits for
 * its car (status 11) on the booking's wait screen; cancelling it sends its order number.
 */
@RunWith(RobolectricTestRunner.class)
public class BookingPayTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    @After
    public void bankCancelsAgain() {
        TestSession.signOut();
        PayActivity.setPayResultForTest("cancel");
    }

    /**
     * Walks one UnionPay attempt as a user would. The pay tap starts a channel chooser, and its
     * result with bankType 3 makes the screen post a pay request and start the bank screen. That
     * intent is built into a real PayActivity, whose result intent carries the answer chosen
     * through setPayResultForTest back to the pay screen. Each idle runs the posted backend
     * answers and UI work before the next started intent is read.
     */
    private void payWithUnionPay(InstantOrderBookingPayActivity pay) {
        pay.findViewById(R.id.tvPayOrderMoney).performClick();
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
    public void theBookingFeeIsPaidOnlyWhenTheBankSaysPaid() {
        JsonObject member = TestSession.signInVerified(backend, "13800000055");
        // The test keeps this object, which it adds to the backend's orders table below, and later
        // reads its status to see what the backend wrote.
        JsonObject order = new JsonObject();
        order.addProperty("orderId", 5101);
        order.add("memberId", member.get("memberId"));
        order.addProperty("orderNo", "IC5101");
        order.addProperty("type", 1);
        order.addProperty("status", 14);
        order.addProperty("statusText", "待支付");
        order.addProperty("modelId", 2);
        order.addProperty("carModelName", "SUV55 PLUS");
        order.addProperty("carNo", "渝A23456");
        order.addProperty("takeParkinglot", "解放碑网点");
        order.addProperty("retParkinglot", "解放碑网点");
        order.addProperty("takeTime", "12月20日 09:00");
        order.addProperty("rettime", "12月22日 09:00");
        order.addProperty("rentDays", 2);
        backend.state().table("orders").add(0, order); // first in the member's list

        AllOrderActivity orders = Robolectric.buildActivity(AllOrderActivity.class, AllOrderActivity.getStartIntent())
                .setup().get();
        shadowOf(getMainLooper()).idle();
        ViewPager pager = (ViewPager) orders.findViewById(R.id.view_pager);
        RecyclerView list = (RecyclerView) ((OrderPagerAdapter) pager.getAdapter()).getItem(0).getView()
                .findViewById(R.id.recyclerView);
        // A RecyclerView creates no rows until it is measured and laid out, so without these calls
        // findViewHolderForAdapterPosition(0) would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(getMainLooper()).idle();
        // The list's tap only records a started intent; building the activity from that intent is
        // what opens the pay screen.
        InstantOrderBookingPayActivity pay = Robolectric.buildActivity(InstantOrderBookingPayActivity.class,
                shadowOf(orders).getNextStartedActivity()).setup().get();
        shadowOf(getMainLooper()).idle();
        // two days at the model's day price (169)
        assertEquals("¥338.0", ((TextView) pay.findViewById(R.id.tvInstantOrderNeedPayMoney)).getText().toString());

        payWithUnionPay(pay);
        // Only the first pay request is checked, because the second payWithUnionPay call appends
        // another one.
        assertEquals("3", backend.received("carshare/order/preday/pay").get(0).str("bankType"));
        assertEquals("您取消了支付", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.received("carshare/pay/verify").isEmpty());
        // With the cancel answer the order stays at 14, no verify request is made, and the screen
        // stays open for another try.
        assertEquals(14, order.get("status").getAsInt());
        assertFalse(pay.isFinishing());

        // From here the bank screen answers success, so the second attempt must move the order to
        // 11, start the wait screen and finish this one.
        PayActivity.setPayResultForTest("success");
        payWithUnionPay(pay);
        assertEquals(11, order.get("status").getAsInt());
        assertEquals("com.fendatix.changan.ui.activity.instant.InstantBookingWaitCarActivity",
                shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        assertTrue(pay.isFinishing());
    }

    @Test
    public void cancellingTheBookingSendsItsOrderNumber() {
        JsonObject member = TestSession.signInVerified(backend, "13800000056");
        JsonObject order = new JsonObject();
        order.addProperty("orderId", 5102);
        order.add("memberId", member.get("memberId"));
        order.addProperty("orderNo", "IC5102");
        order.addProperty("type", 1);
        order.addProperty("status", 14);
        order.addProperty("modelId", 2);
        order.addProperty("carModelName", "SUV55 PLUS");
        order.addProperty("takeTime", "12月20日 09:00");
        order.addProperty("rettime", "12月22日 09:00");
        order.addProperty("rentDays", 2);
        backend.state().table("orders").add(order);
        // newIntent with order id 5102 bypasses the order list; the stored orderNo IC5102 is what
        // the cancel request must carry as orderCode.
        InstantOrderBookingPayActivity pay = Robolectric.buildActivity(InstantOrderBookingPayActivity.class,
                InstantOrderBookingPayActivity.newIntent(5102, 1)).setup().get();
        shadowOf(getMainLooper()).idle();

        pay.findViewById(R.id.right_btn).performClick();
        shadowOf(getMainLooper()).idle();

        assertEquals("IC5102", backend.received("carshare/order/cancelOrder").get(0).str("orderCode"));
    }
}
