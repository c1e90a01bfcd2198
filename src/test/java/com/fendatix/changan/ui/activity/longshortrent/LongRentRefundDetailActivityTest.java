package com.fendatix.changan.ui.activity.longshortrent;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.TestSession;
import com.fendatix.changan.api.RentOrderApi;
import com.fendatix.common.api.ManagerFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

/**
 * The refund of an order cancelled after its deposit was paid, as the order detail opens it: the
 * paid deposit comes back, waiting for the store's review.
 */
@RunWith(RobolectricTestRunner.class)
public class LongRentRefundDetailActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void cancelledPaidOrderShowsItsRefund() {
        String token = TestSession.signInToken(backend, "13800000018");
        RentOrderApi api = ManagerFactory.getFactory().getManager(RentOrderApi.class);
        HashMap<String, Object> order = new HashMap<>();
        order.put("access_token", token);
        order.put("modelsId", 3);
        order.put("takeStore", 401);
        order.put("returnStore", 401);
        order.put("takeTime", "2027-06-01 10:00:00");
        order.put("returnTime", "2027-08-30 10:00:00");
        order.put("rentDays", 90);
        order.put("paymentCycleType", 1);
        order.put("totalAmount", 21000);
        long orderId = api.createOrder(order).toBlocking().single().getData().get("longRentOrderId");
        HashMap<String, Object> ofOrder = new HashMap<>();
        ofOrder.put("access_token", token);
        ofOrder.put("orderId", orderId);
        ofOrder.put("payType", 3);
        ofOrder.put("payWay", 4);
        String tn = api.payOrder(ofOrder).toBlocking().single().getData().getTn();
        HashMap<String, Object> paid = new HashMap<>();
        paid.put("access_token", token);
        paid.put("results", "pay_result=success&tn=" + tn);
        api.payCallback(paid).toBlocking().single();
        api.cancelOrder(ofOrder).toBlocking().single();

        LongRentRefundDetailActivity activity = Robolectric.buildActivity(LongRentRefundDetailActivity.class,
                LongRentRefundDetailActivity.createIntent(orderId)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("您退款金额为3000.0元", ((TextView) activity.findViewById(R.id.tvRefundMoney)).getText().toString());
        assertEquals(String.valueOf(orderId), backend.received("order/getRefundProcess").get(0).str("orderId"));
    }
}
