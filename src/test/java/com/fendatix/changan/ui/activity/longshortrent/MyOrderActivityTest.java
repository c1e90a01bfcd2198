/*
 * Signs a member in and places an order straight through createOrder, then opens My Orders and
 * checks the first row of the unfinished tab and where a tap on it leads. The id createOrder
 * returned is the one the detail intent must carry, which ties the row to that exact order.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
 * My rent orders: the unfinished tab lists the member's booked order from the backend, and a tap
 * on it opens its detail.
 */
@RunWith(RobolectricTestRunner.class)
public class MyOrderActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void bookedOrderIsListedAndOpens() {
        String token = TestSession.signInToken(backend, "13800000013");
        HashMap<String, Object> order = new HashMap<>();
        order.put("access_token", token);
        order.put("modelsId", 3);
        order.put("takeStore", 401);
        order.put("returnStore", 401);
        // The take time lies in the future, so the row is expected to show the booked state rather
        // than in use.
        order.put("takeTime", "2027-03-01 09:00:00");
        order.put("returnTime", "2027-05-30 09:00:00");
        order.put("rentDays", 90);
        order.put("paymentCycleType", 1);
        order.put("totalAmount", 20000);
        // longRentOrderId is read from the answer's data map and unboxed to long, so a missing key
        // throws here.
        long orderId = ManagerFactory.getFactory().getManager(RentOrderApi.class).createOrder(order)
                .toBlocking().single().getData().get("longRentOrderId");

        MyOrderActivity activity = Robolectric.buildActivity(MyOrderActivity.class, MyOrderActivity.newIntent())
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);
        // Measuring and laying out the list makes it bind its rows; before that
        // findViewHolderForAdapterPosition finds nothing.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        // The list is fetched with type 1, the type the unfinished tab sends.
        assertEquals("1", backend.received("order/getMyOrder").get(0).str("type"));
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("长租", ((TextView) row.findViewById(R.id.tvOrderType)).getText().toString());
        assertEquals("已预约", ((TextView) row.findViewById(R.id.tvOrderState)).getText().toString());

        row.performClick();

        // The row click only starts the detail page, so its class and longRentOrderId extra are
        // checked on the started intent.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(LongRentOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(orderId, detail.getLongExtra("longRentOrderId", 0));
    }
}
