/*
 * Checks the deposit recharge screen against the backend rule: the requests it sent and the member
 * object the backend keeps, which the test both edits and reads. payByWeChat taps pay, lets the
 * create request finish, then builds the WeChat entry screen from the intent the recharge screen
 * started, so that the answer set through WXAPIFactory reaches the recharge screen. The first test
 * opens the screen from the wallet's button; the others open it with newIntent(0). The @After
 * method sets WeChat back to cancel and signs out, so each test starts unpaid.
 */
package com.fendatix.changan.ui.activity.order;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.TestSession;
import com.fendatix.changan.api.AppConstants;
import com.fendatix.changan.ui.activity.usermoney.UserMoneyCouponRedPacketsActivity1;
import com.fendatix.changan.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Recharging the deposit account from the wallet: 1000, of which the balance (300) pays part and
 * WeChat the rest, unpaid until the test makes WeChat answer paid.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeDepositionActivityTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    @After
    public void weChatCancelsAgain() {
        // The answer is set through a static call and would otherwise outlast the test that made
        // WeChat answer paid.
        WXAPIFactory.setAnswerForTest(BaseResp.ErrCode.ERR_USER_CANCEL);
        TestSession.signOut();
    }

    /**
     * Each call taps pay again, so a second call is a retry on the same screen.
     */
    private static void payByWeChat(RechargeDepositionActivity recharge) {
        recharge.findViewById(R.id.btnSurePay).performClick();
        shadowOf(getMainLooper()).idle();
        Robolectric.buildActivity(WXPayEntryActivity.class, shadowOf(recharge).getNextStartedActivity()).setup();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void theBalanceAndWeChatRechargeTheDepositOnlyWhenPaid() {
        TestSession.signIn(backend, "13800000056");
        JsonObject member = backend.state().memberByMobile("13800000056");
        // The member object is the one the backend keeps, so the added balance shows in the
        // backend's next answers; every write to the state in this file is made under the state's
        // lock.
        synchronized (backend.state()) {
            member.addProperty("canUseMoney", 300);
        }
        UserMoneyCouponRedPacketsActivity1 wallet = Robolectric.buildActivity(UserMoneyCouponRedPacketsActivity1.class,
                UserMoneyCouponRedPacketsActivity1.newIntent()).setup().get();
        shadowOf(getMainLooper()).idle();
        // The recharge screen is reached as the wallet opens it, from the intent that tapping the
        // deposit recharge entry started.
        wallet.findViewById(R.id.tvDepositRecharge).performClick();
        Intent open = shadowOf(wallet).getNextStartedActivity();
        RechargeDepositionActivity recharge = Robolectric.buildActivity(RechargeDepositionActivity.class, open).setup().get();
        // Checks both the balance box and WeChat before paying; the idle runs whatever the checks
        // posted.
        recharge.findViewById(R.id.cbCheckCommissionLeftMoney).performClick();
        recharge.findViewById(R.id.cbWeChatPay).performClick();
        shadowOf(getMainLooper()).idle();

        payByWeChat(recharge);
        // The first attempt sends the full 1000 with useBalance true. WeChat still answers cancel,
        // so there is no verify request, the deposit stays at 500 and the screen stays open.
        assertEquals("1000.0", backend.received("carshare/pay/create").get(0).str("money"));
        assertEquals("true", backend.received("carshare/pay/create").get(0).str("useBalance"));
        assertTrue(backend.received("carshare/pay/verify").isEmpty());
        assertEquals(500, member.getAsJsonObject("deposit").get("ableCashDeposit").getAsDouble(), 0.001);
        assertFalse(recharge.isFinishing());

        WXAPIFactory.setAnswerForTest(BaseResp.ErrCode.ERR_OK);
        payByWeChat(recharge);
        // Once WeChat answers paid the deposit rises by the whole 1000 (500 to 1500) and the 300
        // of balance is spent down to 0, so the balance is only taken after the payment is paid;
        // the screen then finishes.
        assertEquals(1500, member.getAsJsonObject("deposit").get("ableCashDeposit").getAsDouble(), 0.001);
        assertEquals(0, member.get("canUseMoney").getAsDouble(), 0.001);
        assertTrue(recharge.isFinishing());
    }

    @Test
    public void aRetriedWeChatPaymentIsVerifiedOnceAndListensNoLongerThanTheScreen() {
        TestSession.signIn(backend, "13800000056");
        // The controller is kept so that the screen can be destroyed at the end.
        ActivityController<RechargeDepositionActivity> screen = Robolectric.buildActivity(RechargeDepositionActivity.class,
                RechargeDepositionActivity.newIntent(0)).setup();
        RechargeDepositionActivity recharge = screen.get();
        recharge.findViewById(R.id.cbWeChatPay).performClick();
        shadowOf(getMainLooper()).idle();
        // The first attempt is cancelled and the second paid; only one verify request results from
        // the two attempts.
        payByWeChat(recharge);
        WXAPIFactory.setAnswerForTest(BaseResp.ErrCode.ERR_OK);
        payByWeChat(recharge);
        assertEquals(1, backend.received("carshare/pay/verify").size());

        // After destroy, no receiver for activityDeadAction is left registered on the application.
        screen.destroy();
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(new Intent(AppConstants.activityDeadAction)));
    }

    @Test
    public void aPartlyTypedAmountIsNoAmountAndPaysNothing() {
        TestSession.signIn(backend, "13800000056");
        RechargeDepositionActivity recharge = Robolectric.buildActivity(RechargeDepositionActivity.class,
                RechargeDepositionActivity.newIntent(0)).setup().get();
        ((EditText) recharge.findViewById(R.id.etRechargeDeposition)).setText(".");
        recharge.findViewById(R.id.btnSurePay).performClick();
        shadowOf(getMainLooper()).idle();

        assertEquals("请至少充值1元", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.received("carshare/pay/create").isEmpty());
    }
}
