/*
 * Sets up a pending deposit refund of 120.0 before the test, using the same steps the refund flow
 * takes: a validation code, that code read from the fake backend, then the refund request. The
 * test opens RefundMoneyActivity, checks the amount text, cancels through the confirm dialog, and
 * then fetches the account. The deposit must be back on the usable side with nothing left under
 * refund.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.TestSession;
import com.fendatix.changan.api.CarsharePaymentApi;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.common.api.ManagerFactory;

import org.junit.Before;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A deposit refund under way: its amount and days, and cancelling it from the refund screen. */
@RunWith(RobolectricTestRunner.class)
public class RefundMoneyActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /** Runs what the screens left queued, such as the debounced click's re-enabling. */
    @After
    public void finishQueuedWork() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * One number serves both the sign-in and the code lookup, so the code read back belongs to
     * this member.
     */
    private static final String MOBILE = "13800000022";

    @Before
    public void refundAsked() {
        TestSession.signIn(backend, MOBILE);
        TestSession.loadMemberInfo();
        ManagerFactory.getFactory().getManager(com.fendatix.changan.api.AccountApi.class)
                .getValidationCode(MoneyTestSupport.refundCodeRequest())
                .toBlocking().single();
        HashMap<String, Object> refund = MoneyTestSupport.params("access_token", GlobalContext.getInstance().getUserToken());
        refund.put("code", backend.state().codeFor(MOBILE));
        // The amount is passed as a double, so the screen shows it with one decimal as 120.0.
        refund.put("money", 120.0);
        ManagerFactory.getFactory().getManager(CarsharePaymentApi.class).refund(refund).toBlocking().single();
    }

    @Test
    public void cancellingTheRefundGivesTheDepositBack() {
        RefundMoneyActivity screen = Robolectric.buildActivity(RefundMoneyActivity.class, RefundMoneyActivity.newIntent())
                .setup().get();
        // Lets the screen load the refund before its amount text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("您申请的退款金额为120.0元", ((TextView) screen.findViewById(R.id.tvRefundMoney)).getText().toString());

        screen.findViewById(R.id.tvCancelRefundMoney).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The latest dialog is taken as the confirm dialog, so the cancel tap must be the last
        // thing that showed one.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btnAgree).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ShadowToast.showedToast("您的退款申请已取消成功！"));
        assertTrue(screen.isFinishing());
        // The usable deposit must read 500.0 once the cancel has taken effect. The tolerance of
        // 0.001 allows for double rounding.
        assertEquals(500.0, MoneyTestSupport.account().getDepositInfo().getAbleCashDeposit(), 0.001);
        assertEquals(0.0, MoneyTestSupport.account().getDepositInfo().getRefundCashDeposit(), 0.001);
    }
}
