/*
 * Places an order and pays its deposit by UnionPay through RentOrders, then opens the paid-detail
 * page by order id and reads its first row. The title's right button starts the payment record
 * list. That intent is replayed into LongRentHasPayRecordActivity, whose first row and pay/record
 * request are checked. firstRow measures and lays out a RecyclerView at a fixed size because
 * holders exist only after layout.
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

import java.time.LocalDate;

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
        long orderId = RentOrders.place(api, token, 2, 301, "2027-06-01 10:00:00", "2027-08-30 10:00:00", 90, 1, 16000);
        // After this the order has one payment, the 3000 deposit, which is the first row read
        // below.
        RentOrders.payByUnionPay(api, token, orderId);

        LongRentPayedDetailActivity activity = Robolectric.buildActivity(LongRentPayedDetailActivity.class,
                LongRentPayedDetailActivity.createOrderIntent(orderId)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View row = firstRow(activity.findViewById(R.id.recyclerView));

        assertEquals("押金", text(row, R.id.tvLongRentMoneyTitle));
        // The amount shows as a double's text, so 3000 reads as 3000.0.
        assertEquals("3000.0", text(row, R.id.tvLongRentDetailMoney));
        // The pay day is compared with today's ISO date from the clock at test time; the text is
        // trimmed so whitespace around it does not matter.
        assertEquals(LocalDate.now().toString(), text(row, R.id.tvLongRentPayedMoneyTime).trim());

        // The started intent is only recorded by the shadow, so the record page is built from it
        // by hand.
        activity.findViewById(R.id.right_btn).performClick();
        Intent records = shadowOf(activity).getNextStartedActivity();
        LongRentHasPayRecordActivity recordList = Robolectric.buildActivity(LongRentHasPayRecordActivity.class, records)
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("3000.0", text(firstRow(recordList.findViewById(R.id.recyclerView)), R.id.tvLongRentDetailMoney));
        assertEquals(String.valueOf(orderId), backend.received("order/pay/record").get(0).str("orderId"));
    }

    /**
     * Casts the view, so it throws if the id is not a RecyclerView; position 0 must be laid out or
     * the itemView access throws a NullPointerException.
     */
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
