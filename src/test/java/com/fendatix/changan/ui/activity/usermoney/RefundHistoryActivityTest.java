/*
 * Files two deposit refunds for one member, cancelling the first, and checks that
 * RefundHistoryActivity lists them newest first with their amount and status. askRefund follows
 * the refund flow's order: it asks for a validation code, reads that code back from the fake
 * backend's state, then posts the refund with it. The list is measured and laid out at a fixed
 * size so its rows exist before they are read.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.TestSession;
import com.fendatix.changan.api.AccountApi;
import com.fendatix.changan.api.CarsharePaymentApi;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.common.api.ManagerFactory;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The refund history lists the member's deposit refunds, the newest first, with their state. */
@RunWith(RobolectricTestRunner.class)
public class RefundHistoryActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /** Runs what the screens left queued, such as the debounced click's re-enabling. */
    @After
    public void finishQueuedWork() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The blocking code request finishes before codeFor reads the code. The mobile passed must be
     * the signed-in member's number, or the code looked up would not belong to this session.
     */
    private void askRefund(String mobile, double money) {
        ManagerFactory.getFactory().getManager(AccountApi.class)
                .getValidationCode(MoneyTestSupport.refundCodeRequest())
                .toBlocking().single();
        HashMap<String, Object> refund = MoneyTestSupport.params("access_token", GlobalContext.getInstance().getUserToken());
        refund.put("code", backend.state().codeFor(mobile));
        refund.put("money", money);
        ManagerFactory.getFactory().getManager(CarsharePaymentApi.class).refund(refund).toBlocking().single();
    }

    @Test
    public void refundsAskedAreListedNewestFirst() {
        TestSession.signIn(backend, "13800000025");
        TestSession.loadMemberInfo();
        askRefund("13800000025", 100);
        // Cancelling between the two requests leaves one cancelled and one pending refund, which
        // rows 1 and 0 check.
        ManagerFactory.getFactory().getManager(com.fendatix.changan.api.MemberServiceApi.class)
                .cancelRefund(MoneyTestSupport.params("access_token", GlobalContext.getInstance().getUserToken()))
                .toBlocking().single();
        askRefund("13800000025", 50);

        RefundHistoryActivity screen = Robolectric.buildActivity(RefundHistoryActivity.class,
                RefundHistoryActivity.newIntent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Without measure and layout the RecyclerView has no child rows, and getChildAt would
        // return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Row 0 must be the later 50 refund, which proves the newest-first order. The double 50 is
        // shown with the currency sign as "￥50.0".
        assertEquals("￥50.0", ((TextView) list.getChildAt(0).findViewById(R.id.tvApplyMoney)).getText().toString());
        assertEquals("待审核", ((TextView) list.getChildAt(0).findViewById(R.id.tvRefundStatus)).getText().toString());
        assertEquals("已取消", ((TextView) list.getChildAt(1).findViewById(R.id.tvRefundStatus)).getText().toString());
    }
}
