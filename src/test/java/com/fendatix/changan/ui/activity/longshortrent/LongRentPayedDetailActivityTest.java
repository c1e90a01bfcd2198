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

import java.time.LocalDate;
import java.util.HashMap;

/**
 * What an order has paid, as its payment cycle page opens it: the paid deposit by name, amount
 * and day, and from the title its payment records.
 */
@RunWith(RobolectricTestRunner.class)
public class LongRentPayedDetailActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void paidDepositIsListedAndItsRecordsOpen() {
        String token = TestSession.signInToken(backend, "13800000017");
        RentOrderApi api = ManagerFactory.getFactory().getManager(RentOrderApi.class);
        HashMap<String, Object> order = new HashMap<>();
        order.put("access_token", token);
        order.put("modelsId", 2);
        order.put("takeStore", 301);
        order.put("returnStore", 301);
        order.put("takeTime", "2027-06-01 10:00:00");
        order.put("returnTime", "2027-08-30 10:00:00");
        order.put("rentDays", 90);
        order.put("paymentCycleType", 1);
        order.put("totalAmount", 16000);
        long orderId = api.createOrder(order).toBlocking().single().getData().get("longRentOrderId");
        HashMap<String, Object> pay = new HashMap<>();
        pay.put("access_token", token);
        pay.put("orderId", orderId);
        pay.put("payType", 3);
        pay.put("payWay", 4);
        String tn = api.payOrder(pay).toBlocking().single().getData().getTn();
        HashMap<String, Object> paid = new HashMap<>();
        paid.put("access_token", token);
        paid.put("results", "pay_result=success&tn=" + tn);
        api.payCallback(paid).toBlocking().single();

        LongRentPayedDetailActivity activity = Robolectric.buildActivity(LongRentPayedDetailActivity.class,
                LongRentPayedDetailActivity.createOrderIntent(orderId)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View row = firstRow(activity.findViewById(R.id.recyclerView));

        assertEquals("押金", text(row, R.id.tvLongRentMoneyTitle));
        assertEquals("3000.0", text(row, R.id.tvLongRentDetailMoney));
        assertEquals(LocalDate.now().toString(), text(row, R.id.tvLongRentPayedMoneyTime).trim());

        activity.findViewById(R.id.right_btn).performClick();
        Intent records = shadowOf(activity).getNextStartedActivity();
        LongRentHasPayRecordActivity recordList = Robolectric.buildActivity(LongRentHasPayRecordActivity.class, records)
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("3000.0", text(firstRow(recordList.findViewById(R.id.recyclerView)), R.id.tvLongRentDetailMoney));
        assertEquals(String.valueOf(orderId), backend.received("order/pay/record").get(0).str("orderId"));
    }

    private static View firstRow(View view) {
        RecyclerView list = (RecyclerView) view;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
