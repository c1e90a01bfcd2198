/*
 * Drives the deposit payment of a confirmed deep test drive through the real screens, against the
 * fake backend that BackendRule holds. payScreen opens the order's detail, taps its deposit button
 * and builds the pay screen from the intent the detail recorded. Each test then pays by one route:
 * the account, UnionPay, or an Alipay recharge followed by the account. It checks the toast and
 * the member and order JsonObjects, which the backend changes in place, so they are read only
 * after the main looper has idled. The payment SDKs answer through static test hooks, which the
 * After method resets.
 */
package com.fendatix.changan.ui.activity.testdrive;

import static com.fendatix.changan.ui.activity.testdrive.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.TestSession;
import com.google.gson.JsonObject;
import com.unionpay.uppay.PayActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The deposit of a confirmed deep test drive, paid from the deposit account, or pre-authorized
 * by UnionPay, after a recharge when the account is short.
 */
@RunWith(RobolectricTestRunner.class)
public class DepositPaymentTest {
    /**
     * JUnit builds a new test instance for each test, so every test gets a fresh backend and signs
     * in and books against it.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    @After
    public void paymentsAnswerUnpaidAgain() {
        // Both hooks are static, so without this reset a "success" or paid status set in one test
        // would carry into the next and make a cancel path pay.
        PayActivity.setPayResultForTest("cancel");
        PayTask.setResultStatusForTest("6001");
    }

    /** Opens the confirmed order's detail and taps its deposit button; returns the pay screen. */
    private TestDriveOrderDepositionPayActivity payScreen(JsonObject order) {
        // The detail is built from its own intent factory with the order id, and idling lets the
        // order's answer reach the state label before it is read.
        TestDriveDeepOrderDetailActivity detail = Robolectric.buildActivity(TestDriveDeepOrderDetailActivity.class,
                TestDriveDeepOrderDetailActivity.newIntentWithId(order.get("id").getAsLong())).setup().get();
        idle();
        assertEquals("待支付押金", ((TextView) detail.findViewById(R.id.tvTestDriveOrderState)).getText().toString());
        detail.findViewById(R.id.btnSubmit).performClick();
        // Robolectric records started activities rather than launching them, so the pay screen is
        // built from the intent the detail's button recorded.
        TestDriveOrderDepositionPayActivity pay = Robolectric.buildActivity(TestDriveOrderDepositionPayActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        idle();
        return pay;
    }

    @Test
    public void depositIsFrozenFromTheAccount() {
        JsonObject member = TestSession.signInVerified(backend, "13800002222");
        // The balance is put on the member before booking because the pay screen reads it when it
        // loads.
        member.addProperty("tdDeposit", 2500.0);
        JsonObject order = DeepOrders.book(backend);
        // With 1 the order is in the state the detail labels "待支付押金", which payScreen asserts.
        DeepOrders.storeSets(backend, order, 1);

        TestDriveOrderDepositionPayActivity pay = payScreen(order);
        assertEquals("(账户余额可用2500.00元)", ((TextView) pay.findViewById(R.id.tvUserLeftMoney)).getText().toString());
        // A balance of 2500 covers the deposit, so paying from the account is preselected.
        assertTrue(((CheckBox) pay.findViewById(R.id.cbLeftMoney)).isChecked());
        pay.findViewById(R.id.btnSubmit).performClick();
        idle();

        assertEquals("押金支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(pay.isFinishing());
        assertTrue(order.get("depositIsPay").getAsBoolean());
        // The deposit is moved rather than spent: 2500 - 2000 leaves 500 usable, and 2000 becomes
        // frozen.
        assertEquals(500.0, member.get("tdDeposit").getAsDouble(), 0);
        assertEquals(2000.0, member.get("tdFreezed").getAsDouble(), 0);
    }

    @Test
    public void unionPayCancelledLeavesTheDepositUnpaidAndPaidPreAuthorizesIt() {
        JsonObject member = TestSession.signInVerified(backend, "13800003333");
        JsonObject order = DeepOrders.book(backend);
        DeepOrders.storeSets(backend, order, 1);
        TestDriveOrderDepositionPayActivity pay = payScreen(order);
        // With no balance set on the member, the account option is hidden and UnionPay is
        // preselected.
        assertEquals(View.GONE, pay.findViewById(R.id.cbLeftMoney).getVisibility());
        assertTrue(((CheckBox) pay.findViewById(R.id.cbUnion)).isChecked());

        pay.findViewById(R.id.btnSubmit).performClick();
        idle();
        // The transaction number is kept so that the later verify request can be checked to carry
        // it.
        Intent union = shadowOf(pay).getNextStartedActivity();
        String tn = union.getStringExtra(PayActivity.EXTRA_TN);
        // The prepay request with this order's id is already sent before the cashier opens.
        assertEquals(order.get("id").getAsString(), backend.received("testdrive/account/prepay.ashx").get(0).str("id"));
        // The cashier takes its answer from the static hook, here still the cancel that the After
        // method set, and its result intent is handed back to the pay screen.
        PayActivity cashier = Robolectric.buildActivity(PayActivity.class, union).setup().get();
        shadowOf(pay).receiveResult(union, Activity.RESULT_OK, shadowOf(cashier).getResultIntent());
        idle();
        assertEquals("您取消了支付", ShadowToast.getTextOfLatestToast());
        // A cancelled payment leaves the order's deposit unpaid, so the same intent can be paid
        // again below.
        assertFalse(order.get("depositIsPay").getAsBoolean());

        // The same UnionPay intent is reused with the hook now set to success, and the pay screen
        // must send the SDK's results, including the number, to verify.
        PayActivity.setPayResultForTest("success");
        PayActivity paid = Robolectric.buildActivity(PayActivity.class, union).setup().get();
        shadowOf(pay).receiveResult(union, Activity.RESULT_OK, shadowOf(paid).getResultIntent());
        idle();
        assertTrue(backend.received("testdrive/pay/verify.ashx").get(0).str("results").contains(tn));
        assertEquals("押金支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(order.get("depositIsPay").getAsBoolean());
        // A UnionPay deposit is recorded under tdUnion for the full 2000, not taken from
        // tdDeposit.
        assertEquals(2000.0, member.get("tdUnion").getAsDouble(), 0);
    }

    @Test
    public void aShortAccountIsRechargedByAlipayThenCoversTheDeposit() throws InterruptedException {
        JsonObject member = TestSession.signInVerified(backend, "13800004444");
        // A balance of 500 against a 2000 deposit leaves 1500 to recharge, and the recharge screen
        // shows this as "1500.0元".
        member.addProperty("tdDeposit", 500.0);
        JsonObject order = DeepOrders.book(backend);
        DeepOrders.storeSets(backend, order, 1);
        TestDriveOrderDepositionPayActivity pay = payScreen(order);
        pay.findViewById(R.id.tvForReCharge).performClick();
        Intent rechargeIntent = shadowOf(pay).getNextStartedActivity();
        TestDriveRechargeOrOrderPayActivity recharge = Robolectric.buildActivity(TestDriveRechargeOrOrderPayActivity.class,
                rechargeIntent).setup().get();
        assertEquals("1500.0元", ((TextView) recharge.findViewById(R.id.tvNeedRecharge)).getText().toString());
        assertTrue(((CheckBox) recharge.findViewById(R.id.cbAliPay)).isChecked());

        // The hook must be set before the tap, because the pay task reads it when it runs.
        PayTask.setResultStatusForTest("9000");
        recharge.findViewById(R.id.btnSubmit).performClick();
        // The recharge callback does not arrive within one idle, so this polls up to 100 times, 20
        // ms apart (about two seconds), and idles each round so that posted work runs.
        for (int i = 0; i < 100 && backend.received("testdrive/pay/callbackPayment.ashx").isEmpty(); i++) {
            Thread.sleep(20);
            idle();
        }
        // One last idle runs whatever the final callback posted to the main thread.
        idle();
        assertEquals("2", backend.received("testdrive/pay/getAliPay.ashx").get(0).str("type"));
        // The recharge adds to the account: 500 + 1500 = 2000.
        assertEquals(2000.0, member.get("tdDeposit").getAsDouble(), 0);
        assertTrue(recharge.isFinishing());

        // The recharge screen's result code and intent are handed back to the pay screen, which
        // reloads the balance. Now 2000 covers the deposit, so the account option is checked
        // again.
        shadowOf(pay).receiveResult(rechargeIntent, shadowOf(recharge).getResultCode(), shadowOf(recharge).getResultIntent());
        idle();
        assertEquals("(账户余额可用2000.00元)", ((TextView) pay.findViewById(R.id.tvUserLeftMoney)).getText().toString());
        assertTrue(((CheckBox) pay.findViewById(R.id.cbLeftMoney)).isChecked());
    }
}
