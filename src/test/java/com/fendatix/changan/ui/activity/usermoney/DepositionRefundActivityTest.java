/*
 * Tests the deposit refund screen under Robolectric against the backend rule. Before each test a
 * member signs in and member info is loaded. The screen is opened on the deposit info from
 * MoneyTestSupport.account(); a test fills the amount and code fields, taps btnSure and idles the
 * looper. It then reads toasts, the requests the backend received and the account again. The After
 * method drains the main looper so queued work ends inside the test.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.TestSession;

import org.junit.Before;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Deposit refund: the member asks for part of the deposit back with a code sent to the phone. */
@RunWith(RobolectricTestRunner.class)
public class DepositionRefundActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /** Runs what the screens left queued, such as the debounced click's re-enabling. */
    @After
    public void finishQueuedWork() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The same number signs in and looks up the code the backend sent, so both must stay equal.
     */
    private static final String MOBILE = "13800000021";

    @Before
    public void signIn() {
        TestSession.signIn(backend, MOBILE);
        TestSession.loadMemberInfo();
    }

    @Test
    public void refundWithThePhoneCodeMovesTheDepositIntoRefunding() {
        DepositionRefundActivity screen = Robolectric.buildActivity(DepositionRefundActivity.class,
                DepositionRefundActivity.createIntent(MoneyTestSupport.account().getDepositInfo())).setup().get();

        // Asking for a code first makes the backend issue one for MOBILE, which codeFor reads back
        // below.
        screen.findViewById(R.id.tvGetCode).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.showedToast("验证码发送成功"));
        ((EditText) screen.findViewById(R.id.etCanRefundDepositionMoney)).setText("200");
        ((EditText) screen.findViewById(R.id.etGetCodeForCurrentPhone)).setText(backend.state().codeFor(MOBILE));
        // The code typed is the one the backend issued, so the refund passes its check.
        screen.findViewById(R.id.btnSure).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ShadowToast.showedToast("押金退款申请提交成功"));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(RefundMoneyActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
        // The amount is sent as a formatted double: 200 typed arrives as 200.0.
        assertEquals("200.0", backend.received("member/refund").get(0).str("money"));
        // The 200 moves from available to refunding, leaving 300 available. That fits 500
        // refundable before the refund, and is why 600 in the next test is refused.
        assertEquals(300.0, MoneyTestSupport.account().getDepositInfo().getAbleCashDeposit(), 0.001);
        assertEquals(200.0, MoneyTestSupport.account().getDepositInfo().getRefundCashDeposit(), 0.001);
    }

    @Test
    public void moreThanTheRefundableDepositIsRefusedOnTheScreen() {
        // 600 is above the refundable deposit, so the screen refuses it before any request is
        // made.
        submitRefund("600");

        assertTrue(ShadowToast.showedToast("退款金额大于可退押金余额"));
        assertTrue(backend.received("member/refund").isEmpty());
    }

    @Test
    public void aLoneDecimalPointAsksForTheAmountAndSendsNothing() {
        // A lone decimal point is treated as no amount, giving the prompt rather than a parse
        // failure or a request.
        submitRefund(".");

        assertTrue(ShadowToast.showedToast("请输入退款金额"));
        assertTrue(backend.received("member/refund").isEmpty());
    }

    /** Opens the refund screen on the signed-in account's deposit and submits the amount with a code. */
    private static void submitRefund(String amount) {
        DepositionRefundActivity screen = Robolectric.buildActivity(DepositionRefundActivity.class,
                DepositionRefundActivity.createIntent(MoneyTestSupport.account().getDepositInfo())).setup().get();

        ((EditText) screen.findViewById(R.id.etCanRefundDepositionMoney)).setText(amount);
        ((EditText) screen.findViewById(R.id.etGetCodeForCurrentPhone)).setText("123456");
        // The fixed code is never checked, because both callers stop on the screen before
        // member/refund is sent.
        screen.findViewById(R.id.btnSure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
