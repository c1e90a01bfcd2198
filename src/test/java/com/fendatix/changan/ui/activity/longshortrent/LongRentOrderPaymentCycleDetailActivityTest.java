/*
 * Builds an order with the RentOrders helper and reads its detail bean back from getOrderDetail.
 * The payment cycle page is opened with that bean rather than an id. The list is measured and laid
 * out so row holders exist. Tapping the total amount is then checked to start the all-fee page.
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
import com.fendatix.changan.bean.LongRentOrderDetailBean;
import com.fendatix.common.api.ManagerFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

/**
 * The pay cycles of an order paid monthly, as its detail opens them: one stage a month of the
 * rent days, and the total leads to all fees.
 */
@RunWith(RobolectricTestRunner.class)
public class LongRentOrderPaymentCycleDetailActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void monthlyStagesAreListedAndTotalLeadsToFees() {
        String token = TestSession.signInToken(backend, "13800000020");
        RentOrderApi api = ManagerFactory.getFactory().getManager(RentOrderApi.class);
        // The order covers 90 rent days; with one stage a month the page is expected to list 90 /
        // 30 = 3 stages, as the count assertion below checks.
        long orderId = RentOrders.place(api, token, 2, 301, "2027-06-01 10:00:00", "2027-08-30 10:00:00", 90, 5, 16000);
        HashMap<String, Object> query = new HashMap<>();
        query.put("access_token", token);
        query.put("orderId", orderId);
        // The page's intent carries this whole bean, so whatever getOrderDetail returns is what
        // the page lays out.
        LongRentOrderDetailBean detail = api.getOrderDetail(query).toBlocking().single().getData();

        LongRentOrderPaymentCycleDetailActivity activity = Robolectric.buildActivity(
                LongRentOrderPaymentCycleDetailActivity.class,
                LongRentOrderPaymentCycleDetailActivity.createIntent(detail)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        // Three rows for the 90 days; the last row's stage reads 3, so stages are numbered from 1.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("3", ((TextView) list.findViewHolderForAdapterPosition(2).itemView
                .findViewById(R.id.tvLongRentInstalmentStage)).getText().toString());

        activity.findViewById(R.id.tvLongRentOrderTotalAmount).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // getNextStartedActivity returns null when nothing was started, so a tap that starts
        // nothing fails here with a NullPointerException.
        Intent fees = shadowOf(activity).getNextStartedActivity();
        assertEquals(LongRentAllFeeDetailActivity.class.getName(), fees.getComponent().getClassName());
    }
}
