/*
 * Drives the deposit step of ordering through Robolectric against the in-process backend of
 * BackendRule. orderWithTooLittleDeposit submits an order for car 2001 and builds the deposit
 * screen from the intent the order screen starts. Each test then takes one way out of that screen
 * and checks the backend's tables and received requests alongside the screens started or finished.
 * Payers are stubbed through static test setters (WeChat, AuthTask, PayActivity), so a test first
 * lets a payer refuse and then switches it to success. Every UI step is followed by idling the
 * main looper so posted callbacks and backend answers run before the asserts.
 */
package com.fendatix.changan.ui.activity.instant;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.AuthTask;
import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.TestSession;
import com.fendatix.changan.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.uppay.PayActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Ordering a car whose model's deposit (1000) the member's deposit account (500) cannot cover:
 * the order waits on the deposit screen; recharging the rest there (unpaid first, then paid)
 * freezes the deposit and the order goes through; so does a UnionPay pre-authorisation of it, or its
 * waiver on the member's credit. Leaving the screen gives the car up.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderDepositTest {

    /**
     * Gives each test its own backend state; the member objects TestSession returns are that
     * state's records, which is why asserts on their deposit fields see what the backend did.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Puts the three payers back to not paying, because tests switch them to success and each
     * test's first attempt counts on a refusal; without this a success left by one test would let
     * the next test's first payment go through.
     */
    @After
    public void payersCancelAgain() {
        TestSession.signOut();
        WXAPIFactory.setAnswerForTest(BaseResp.ErrCode.ERR_USER_CANCEL);
        AuthTask.setResultStatusForTest("6001");
        PayActivity.setPayResultForTest("cancel");
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Pays on the recharge screen by WeChat, whose answer comes back to WXPayEntryActivity. */
    private static void payByWeChat(InstantOrderDepositionRechargeNeedMoneyActivity recharge) {
        recharge.findViewById(R.id.btnSurePay).performClick();
        shadowOf(getMainLooper()).idle();
        // Only once WXPayEntryActivity is built from the intent the recharge screen started is the
        // stubbed WeChat answer handled; the idle after it runs what that answer posts.
        Robolectric.buildActivity(WXPayEntryActivity.class, shadowOf(recharge).getNextStartedActivity()).setup();
        shadowOf(getMainLooper()).idle();
    }

    /** Orders car 2001 (deposit 1000) and opens the deposit screen that the order screen leads to. */
    private InstantOrderFreezeFreezeDepositionActivity orderWithTooLittleDeposit() {
        // Car 2001 at station 201 is of a model whose deposit is 1000, while these members hold
        // 500, so submitting cannot freeze the deposit directly.
        PlaceOrderActivity order = OrderingMember.openOrder(1, "{carId:2001,carno:'川A45678',pklId:201,lat:30.657,lon:104.066}");
        order.findViewById(R.id.btn_commit).performClick();
        shadowOf(getMainLooper()).idle();

        // Instead of the wait screen, the order screen starts the deposit screen and finishes
        // itself, and no order with status 10 exists yet: the order is placed only once the
        // deposit is settled.
        Intent depositIntent = shadowOf(order).getNextStartedActivity();
        assertEquals(InstantOrderFreezeFreezeDepositionActivity.class.getName(), depositIntent.getComponent().getClassName());
        assertTrue(order.isFinishing());
        assertFalse(orderOf2001());
        InstantOrderFreezeFreezeDepositionActivity deposit = Robolectric.buildActivity(
                InstantOrderFreezeFreezeDepositionActivity.class, depositIntent).setup().get();
        shadowOf(getMainLooper()).idle();
        return deposit;
    }

    /**
     * An order counts as placed when the orders table has a row for car 2001 with status 10, the
     * status a direct order gets in PlaceOrderTest.
     */
    private boolean orderOf2001() {
        return backend.state().table("orders").stream().anyMatch(o -> o.get("carId").getAsLong() == 2001
                && o.get("status").getAsInt() == 10);
    }

    @Test
    public void tooLittleDepositIsRechargedAndFrozenBeforeTheOrderGoesThrough() {
        JsonObject member = TestSession.signInVerified(backend, "13800000052");
        InstantOrderFreezeFreezeDepositionActivity deposit = orderWithTooLittleDeposit();
        // The total shows the model's 1000 and the need line the shortfall, 1000 − 500 = 500.
        assertEquals("1000.0", text(deposit, R.id.tvInstantOrderMoneyDepositionTotal));
        assertEquals("需充值：500.0元", text(deposit, R.id.tvInstantOrderDepositionNeed));

        deposit.findViewById(R.id.linearRechargeDeposition).performClick();
        shadowOf(getMainLooper()).idle();
        InstantOrderDepositionRechargeNeedMoneyActivity recharge = Robolectric.buildActivity(
                InstantOrderDepositionRechargeNeedMoneyActivity.class, shadowOf(deposit).getNextStartedActivity()).setup().get();
        // The recharge screen is started with just that 500 to pay.
        assertEquals("500.0", text(recharge, R.id.tvInstantOrderDepositionNeedRecharge));
        recharge.findViewById(R.id.cbWeChatPay).performClick();
        shadowOf(getMainLooper()).idle();

        // First payment with WeChat still answering cancel: a pay order of bizType 4 is created
        // but never verified, the account stays at 500 available and the recharge screen stays
        // open for another try.
        payByWeChat(recharge);
        assertEquals("4", backend.received("carshare/pay/create").get(0).str("bizType"));
        assertTrue(backend.received("carshare/pay/verify").isEmpty());
        assertEquals(500, member.getAsJsonObject("deposit").get("ableCashDeposit").getAsDouble(), 0.001);
        assertFalse(recharge.isFinishing());

        // Second payment succeeds: one freeze request follows, and the 500 held plus the 500
        // recharged leave 0 available and 1000 frozen, with the status-10 order row now present.
        WXAPIFactory.setAnswerForTest(BaseResp.ErrCode.ERR_OK);
        payByWeChat(recharge);
        assertEquals(1, backend.received("carshare/order/freezeDepoist").size());
        assertEquals(0, member.getAsJsonObject("deposit").get("ableCashDeposit").getAsDouble(), 0.001);
        assertEquals(1000, member.getAsJsonObject("deposit").get("freezeDeposit").getAsDouble(), 0.001);
        assertTrue(orderOf2001());
        // "支付成功，正在创建订单" for 5 s, then both screens close
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(recharge.isFinishing());
        assertTrue(deposit.isFinishing());
    }

    @Test
    public void aUnionPayPreauthorisationOfTheDepositLetsTheOrderGoThrough() {
        TestSession.signInVerified(backend, "13800000057");
        InstantOrderFreezeFreezeDepositionActivity deposit = orderWithTooLittleDeposit();

        // The UnionPay option asks the backend to prepay the full model deposit, 1000.0, not the
        // 500 shortfall.
        deposit.findViewById(R.id.linearPreUnionDeposition).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("1000.0", backend.received("carshare/pay/prepay").get(0).str("amount"));
        // With PayActivity answering cancel, the deposit screen shows the cancel toast and no
        // order is placed.
        preauthorise(deposit);
        assertEquals("您取消了支付", ShadowToast.getTextOfLatestToast());
        assertFalse(orderOf2001());

        PayActivity.setPayResultForTest("success");
        shadowOf(getMainLooper()).idle();
        deposit.findViewById(R.id.linearPreUnionDeposition).performClick();
        shadowOf(getMainLooper()).idle();
        preauthorise(deposit);
        // Five seconds of main-looper time run any delayed step before the order and the started
        // wait screen are checked.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(orderOf2001());
        Intent next = shadowOf(deposit).getNextStartedActivity();
        assertEquals(InstantWaitCarActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(deposit.isFinishing());
    }

    @Test
    public void leavingTheDepositScreenGivesTheCarUp() {
        TestSession.signInVerified(backend, "13800000058");
        InstantOrderFreezeFreezeDepositionActivity deposit = orderWithTooLittleDeposit();
        // Ordering left a hold on the car in depositHolds; its cstId is what leaving has to send
        // back.
        long cstId = backend.state().table("depositHolds").get(0).get("cstId").getAsLong();

        // Back does not leave at once but opens a prompt warning that the chosen car will not be
        // kept.
        deposit.onBackPressed();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("返回后，您当前选中的车辆将不再保留",
                ((TextView) prompt.findViewById(R.id.tvDialogContentValue)).getText().toString());
        // btnDisagree is the button that goes on leaving: it sends unbook with the hold's cstId,
        // the hold is removed and the screen finishes without an order.
        prompt.findViewById(R.id.btnDisagree).performClick();
        shadowOf(getMainLooper()).idle();

        assertEquals(String.valueOf(cstId), backend.received("carshare/order/unbook").get(0).str("cstId"));
        assertTrue(backend.state().table("depositHolds").isEmpty());
        assertFalse(orderOf2001());
        assertTrue(deposit.isFinishing());
    }

    /** Lets the UnionPay screen the deposit screen started answer it. */
    private static void preauthorise(InstantOrderFreezeFreezeDepositionActivity deposit) {
        // The UnionPay screen is built from the intent the deposit screen started, and its result
        // intent goes back to the deposit screen always as RESULT_OK, so the cancel and success
        // cases differ only by what that intent carries.
        Intent bank = shadowOf(deposit).getNextStartedActivity();
        PayActivity bankScreen = Robolectric.buildActivity(PayActivity.class, bank).setup().get();
        shadowOf(deposit).receiveResult(bank, android.app.Activity.RESULT_OK, shadowOf(bankScreen).getResultIntent());
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void aDepositWaivedOnTheMembersCreditLetsTheOrderGoThrough() throws InterruptedException {
        JsonObject member = TestSession.signInVerified(backend, "13800000059");
        // The member object is the backend's own record; setting zmAuthorized under the state's
        // monitor is what makes the credit-waiver option visible on the deposit screen.
        synchronized (backend.state()) {
            member.addProperty("zmAuthorized", true);
        }
        InstantOrderFreezeFreezeDepositionActivity deposit = orderWithTooLittleDeposit();
        View free = deposit.findViewById(R.id.linearZhimaFreeDeposition);
        assertEquals(View.VISIBLE, free.getVisibility());

        free.performClick();
        // With the initial AuthTask status the condition never holds, so all 20 steps (about 0.5
        // s) are waited, and still no preSyncBack report reaches the backend.
        letAlipayAnswer(20, () -> false);
        assertTrue(backend.received("carshare/ali/preSyncBack").isEmpty());
        assertFalse(orderOf2001());

        // With status "9000" set, waits up to 200 steps (about 5 s) until preSyncBack is reported,
        // then five seconds of looper time for the order to go through.
        AuthTask.setResultStatusForTest("9000");
        free.performClick();
        letAlipayAnswer(200, () -> !backend.received("carshare/ali/preSyncBack").isEmpty());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(orderOf2001());
        // A waived deposit freezes nothing, so freezeDeposit stays 0 while the order is placed.
        assertEquals(0, member.getAsJsonObject("deposit").get("freezeDeposit").getAsDouble(), 0.001);
        assertEquals(InstantWaitCarActivity.class.getName(),
                shadowOf(deposit).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Lets the Alipay authorisation, which runs on a thread of its own, end and its answer arrive
     * (for {@code steps} of 25 ms at most, until {@code done}).
     */
    private static void letAlipayAnswer(int steps, BooleanSupplier done) throws InterruptedException {
        // Idles once before the loop so an answer already posted is handled even when steps is 0;
        // each round then sleeps 25 ms for the background thread and idles to run what it posted,
        // stopping as soon as done holds.
        shadowOf(getMainLooper()).idle();
        for (int i = 0; i < steps && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(getMainLooper()).idle();
        }
    }
}
