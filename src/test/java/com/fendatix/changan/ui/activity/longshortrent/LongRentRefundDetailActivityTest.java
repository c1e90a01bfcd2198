/*
 * Places an order, pays its deposit, cancels it with the cancelOrder API, and then opens the
 * refund detail by order id. It checks the refund text and the getRefundProcess request. The order
 * is paid before it is cancelled, so the refund shown is the 3000 deposit.
 */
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
        long orderId = RentOrders.place(api, token, 3, 401, "2027-06-01 10:00:00", "2027-08-30 10:00:00", 90, 1, 21000);
        // The cancel parameters carry payType 3 and payWay 4 beside the token and order id; they
        // are built before the payment but used only after it.
        HashMap<String, Object> ofOrder = new HashMap<>();
        ofOrder.put("access_token", token);
        ofOrder.put("orderId", orderId);
        ofOrder.put("payType", 3);
        ofOrder.put("payWay", 4);
        RentOrders.payByUnionPay(api, token, orderId);
        // Blocking on single waits for the cancel answer, so the backend holds the cancelled order
        // before the page asks for its refund.
        api.cancelOrder(ofOrder).toBlocking().single();

        LongRentRefundDetailActivity activity = Robolectric.buildActivity(LongRentRefundDetailActivity.class,
                LongRentRefundDetailActivity.createIntent(orderId)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The refund amount prints as a double, 3000.0, inside the fixed sentence.
        assertEquals("您退款金额为3000.0元", ((TextView) activity.findViewById(R.id.tvRefundMoney)).getText().toString());
        assertEquals(String.valueOf(orderId), backend.received("order/getRefundProcess").get(0).str("orderId"));
    }
}
