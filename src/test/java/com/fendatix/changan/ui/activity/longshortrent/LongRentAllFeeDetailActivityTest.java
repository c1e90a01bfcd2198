/*
 * Checks the fee list of a placed order. The test places a 90-day order through RentOrderApi as a
 * signed-in member, reads the order's detail, and passes its expense list to the fee screen. Rows
 * are read from laid-out view holders. The rent row must show the day price worked through the
 * discounts for 90 days, then the deposit, then the basic insurance row with its continue-duration
 * view hidden.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fendatix.backend.BackendRule;
import com.fendatix.changan.TestSession;
import com.fendatix.changan.R;
import com.fendatix.changan.api.RentOrderApi;
import com.fendatix.changan.bean.LongRentInstalmentDetailBean;
import com.fendatix.changan.bean.LongRentOrderDetailBean;
import com.fendatix.common.api.ManagerFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * All fees of a placed order, as its payment cycle page opens them from the order detail: the
 * rent for the days booked at the seed's day price, then each fee the order was placed with.
 */
@RunWith(RobolectricTestRunner.class)
public class LongRentAllFeeDetailActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void feesOfThePlacedOrderAreListed() {
        // The order and detail calls pass this token, so the order belongs to the signed-in
        // member.
        String token = TestSession.signInToken(backend, "13800000009");
        RentOrderApi api = ManagerFactory.getFactory().getManager(RentOrderApi.class);
        HashMap<String, Object> order = new HashMap<>();
        order.put("access_token", token);
        order.put("modelsId", 2);
        order.put("takeStore", 301);
        order.put("returnStore", 301);
        order.put("takeTime", "2027-01-05 10:00:00");
        order.put("returnTime", "2027-04-05 10:00:00");
        // The rent row multiplies its daily figure by these 90 days.
        order.put("rentDays", 90);
        order.put("paymentCycleType", 1);
        order.put("deposit", 3000);
        order.put("basicRisks", 3600);
        order.put("totalAmount", 19617.5);
        // The order id comes back in the data map under longRentOrderId and is used for the detail
        // query.
        long orderId = api.createOrder(order).toBlocking().single().getData().get("longRentOrderId");
        HashMap<String, Object> query = new HashMap<>();
        query.put("access_token", token);
        query.put("orderId", orderId);
        LongRentOrderDetailBean detail = api.getOrderDetail(query).toBlocking().single().getData();

        LongRentAllFeeDetailActivity activity = Robolectric.buildActivity(LongRentAllFeeDetailActivity.class,
                LongRentAllFeeDetailActivity.buildIntent(
                        (ArrayList<LongRentInstalmentDetailBean>) detail.getExpenseDetailList())).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // A manual layout at 1080x1920 gives the list its view holders, which row() below needs.
        list.layout(0, 0, 1080, 1920);

        // Three fees come back: rent, deposit and basic insurance.
        assertEquals(3, detail.getExpenseDetailList().size());
        assertEquals("租金", row(list, 0, R.id.tvLongRentMoneyTitle));
        // 169 a day, 0.85 of it from 90 days, 9.5 折 paid at once: 136.47 a day for 90 days
        assertEquals("12282.3元", row(list, 0, R.id.tvLongRentDetailMoney));
        assertEquals("押金", row(list, 1, R.id.tvLongRentMoneyTitle));
        // The deposit of 3000 is shown with one decimal place and the 元 suffix.
        assertEquals("3000.0元", row(list, 1, R.id.tvLongRentDetailMoney));
        assertEquals("基本保险费", row(list, 2, R.id.tvLongRentMoneyTitle));
        // Only the insurance row is checked for a hidden continue-duration view.
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(2).itemView
                .findViewById(R.id.tvLongRentContinueDur).getVisibility());
    }

    private static String row(RecyclerView list, int position, int id) {
        // This throws if the row at that position has no view holder, so the list must be laid out
        // first.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }
}
