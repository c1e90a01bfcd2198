/*
 * Tests the ride pay screen, InstantOrderPayActivity, opened for the backend's order 9003 or for
 * an order a test stores itself. openPayScreen checks the 31.50 total every time it opens.
 * payWithUnionPay and payWithWeChat each walk one attempt through the channel chooser and the
 * bank's screen. order9003 looks the order up in the backend table so its status can be read after
 * each attempt: 3 while unpaid, 5 once paid. The UnionPay and WeChat answers are static test
 * hooks, so @After sets both back to cancel, and tests that want success set it first.
 */
package com.fendatix.changan.ui.activity.instant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.TestSession;
import com.fendatix.changan.api.AppConstants;
import com.google.gson.JsonObject;
import com.fendatix.changan.wxapi.WXPayEntryActivity;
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

/**
 * Paying a finished ride, as the order list opens it: its fees at the car model's prices (their
 * detail folded by tapping the total), the pay channel chosen (UnionPay, Alipay or WeChat), then the
 * bank's answer. Unpaid, the order waits; paid (only when the test makes the bank answer so, or
 * with a balance covering the fees), the order is done and its detail opens, showing what paid it.
 * An order whose car is still to be taken counts down the time left to take it.
 */
@RunWith(RobolectricTestRunner.class)
public class InstantOrderPayActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @After
    public void reset() {
        PayActivity.setPayResultForTest("cancel");
        WXAPIFactory.setAnswerForTest(BaseResp.ErrCode.ERR_USER_CANCEL);
        TestSession.signOut();
    }

    /**
     * Signs in the member used for order 9003; the balance test signs in a different member and
     * calls openPayScreen itself.
     */
    private InstantOrderPayActivity openPay() {
        TestSession.signIn(backend, "13800000037");
        return openPayScreen();
    }

    private InstantOrderPayActivity openPayScreen() {
        InstantOrderPayActivity activity = Robolectric.buildActivity(InstantOrderPayActivity.class,
                InstantOrderPayActivity.newIntent(9003, AppConstants.modeOne)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // 45 minutes at 0.3 and 20 km at 0.9
        assertEquals("¥31.50", ((TextView) activity.findViewById(R.id.tvInstantOrderAllFee)).getText().toString());
        return activity;
    }

    /**
     * Walks one UnionPay attempt. The chooser's result with bankType 3 makes the screen post a pay
     * request, checked here on the first one recorded, and start the bank screen. That screen's
     * result intent carries the answer set through setPayResultForTest.
     */
    private void payWithUnionPay(InstantOrderPayActivity activity) {
        activity.findViewById(R.id.tvPayOrderMoney).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra("bankType", 3));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3", backend.received("carshare/order/pay").get(0).str("bankType"));

        Intent bank = shadowOf(activity).getNextStartedActivity();
        PayActivity bankScreen = Robolectric.buildActivity(PayActivity.class, bank).setup().get();
        shadowOf(activity).receiveResult(bank, Activity.RESULT_OK, shadowOf(bankScreen).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The order is looked up each time because 9003 was stored by the backend, not by the test; an
     * AssertionError reports it missing.
     */
    private JsonObject order9003() {
        for (JsonObject order : backend.state().table("orders")) {
            if (order.get("orderId").getAsLong() == 9003) {
                return order;
            }
        }
        throw new AssertionError("order 9003 not stored");
    }

    @Test
    public void theFeeDetailListsTheRidesTimeAndDistance() {
        InstantOrderPayActivity activity = openPay();

        // Row 0 is the time fee and row 1 the distance fee: 45 × 0.3 = 13.5 and 20 × 0.9 = 18.
        assertEquals("时长费", InstantOrderDetailActivityTest.row(activity, R.id.rvInstantPayFeeDetail, 0, R.id.tvInstantOrderDetailFeeTitle));
        assertEquals("45分钟", InstantOrderDetailActivityTest.row(activity, R.id.rvInstantPayFeeDetail, 0, R.id.tvInstantOrderDetailFeeTxt));
        assertEquals("13.5元", InstantOrderDetailActivityTest.row(activity, R.id.rvInstantPayFeeDetail, 0, R.id.tvInstantOrderDetailFeeMoney));
        assertEquals("里程费", InstantOrderDetailActivityTest.row(activity, R.id.rvInstantPayFeeDetail, 1, R.id.tvInstantOrderDetailFeeTitle));
        assertEquals("18元", InstantOrderDetailActivityTest.row(activity, R.id.rvInstantPayFeeDetail, 1, R.id.tvInstantOrderDetailFeeMoney));

        // Tapping the total folds the detail list away.
        activity.findViewById(R.id.tvInstantOrderAllFee).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.rvInstantPayFeeDetail).getVisibility());
    }

    @Test
    public void thePackageNoteClosesOnItsButton() {
        InstantOrderPayActivity activity = openPay();
        // what a tap on the package note runs; this order offers no packages to show it
        activity.showRebateTip();
        // The note is a dialog, so it is fetched as the latest dialog. Its agree button must
        // dismiss it without closing the pay screen.
        Dialog note = ShadowDialog.getLatestDialog();
        note.findViewById(R.id.btnAgree).performClick();

        assertFalse(note.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aBalanceCoveringTheFeesPaysWithoutTheBank() {
        TestSession.signIn(backend, "13800000043");
        JsonObject member = backend.state().memberByMobile("13800000043");
        synchronized (backend.state()) {
            // A usable balance of 50 covers the 31.50 total.
            member.addProperty("canUseMoney", 50);
        }
        InstantOrderPayActivity activity = openPayScreen();

        // Ticking the balance box drops the amount left for the bank to 0.00. The pay tap then
        // settles the order with useBalance true, and the next started screen is the order detail
        // rather than the chooser.
        activity.cbCheckCommissionLeftMoney.performClick();
        assertEquals("¥0.00", ((TextView) activity.findViewById(R.id.tvInstantOrderNeedPayMoney)).getText().toString());
        activity.findViewById(R.id.tvPayOrderMoney).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("true", backend.received("carshare/order/pay").get(0).str("useBalance"));
        assertEquals(5, order9003().get("status").getAsInt());
        // 50 − 31.5 leaves 18.5 on the stored member, and the detail lists the balance as discount
        // row 0, at -31.5.
        assertEquals(18.5, member.get("canUseMoney").getAsDouble(), 0.001);
        InstantOrderDetailActivity detail = Robolectric.buildActivity(InstantOrderDetailActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("余额", InstantOrderDetailActivityTest.row(detail, R.id.recl_discountprice, 0, R.id.tvInstantOrderDetailFeeTitle));
        assertEquals("-31.5元", InstantOrderDetailActivityTest.row(detail, R.id.recl_discountprice, 0, R.id.tvInstantOrderDetailFeeMoney));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anOrderWithTimeLeftToTakeItsCarStaysOpen() {
        TestSession.signIn(backend, "13800000037");
        // Order 9013 is stored with status 100 and a take time ten minutes ahead. The screen must
        // show its countdown row, show no auto-cancel toast and stay open.
        JsonObject order = new JsonObject();
        order.addProperty("orderId", 9013);
        order.addProperty("type", 1);
        order.addProperty("status", 100);
        order.addProperty("carNo", "渝A12345");
        order.addProperty("modelId", 1);
        order.addProperty("takeTimetl", System.currentTimeMillis() + 10 * 60_000L);
        backend.state().table("orders").add(order);
        InstantOrderPayActivity activity = Robolectric.buildActivity(InstantOrderPayActivity.class,
                InstantOrderPayActivity.newIntent(9013, AppConstants.modeOne)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.layTime).getVisibility());
        assertFalse(ShadowToast.showedToast("车辆规定时间内未取车，系统已取消"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aCancelledBankPaymentLeavesTheOrderUnpaid() {
        InstantOrderPayActivity activity = openPay();
        payWithUnionPay(activity);

        assertEquals("您取消了支付", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.received("carshare/pay/verify").isEmpty());
        // With the cancel answer there is no verify request, the order stays at 3 and the screen
        // stays open.
        assertEquals(3, order9003().get("status").getAsInt());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void anAlipayPaymentLeftUnpaidReloadsTheFees() throws InterruptedException {
        InstantOrderPayActivity activity = openPay();
        activity.findViewById(R.id.tvPayOrderMoney).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("bankType", 1));
        // Alipay's cashier runs on a thread of its own and answers on the main thread
        for (int i = 0; i < 200 && backend.received("carshare/order/prepay").size() < 2; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("1", backend.received("carshare/order/pay").get(0).str("bankType"));
        assertEquals(2, backend.received("carshare/order/prepay").size());
        assertTrue(backend.received("carshare/pay/verify").isEmpty());
        assertEquals(3, order9003().get("status").getAsInt());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void weChatClosesTheOrderOnlyWhenItSaysPaid() {
        InstantOrderPayActivity activity = openPay();
        // The first attempt is expected to get a cancel answer, so nothing is verified and the
        // order stays at 3.
        payWithWeChat(activity);
        assertTrue(backend.received("carshare/pay/verify").isEmpty());
        assertEquals(3, order9003().get("status").getAsInt());

        WXAPIFactory.setAnswerForTest(BaseResp.ErrCode.ERR_OK);
        payWithWeChat(activity);
        // Index 1 because the first attempt already logged a pay request; bankType 2 is the
        // channel payWithWeChat picks.
        assertEquals("2", backend.received("carshare/order/pay").get(1).str("bankType"));
        assertEquals(5, order9003().get("status").getAsInt());
        assertTrue(activity.isFinishing());
    }

    /**
     * Picks channel 2 in the chooser's result, then builds WXPayEntryActivity from the intent the
     * pay screen started. Setting it up is what carries the answer set through
     * WXAPIFactory.setAnswerForTest back to the pay screen, and the final idle lets it run.
     */
    private void payWithWeChat(InstantOrderPayActivity activity) {
        activity.findViewById(R.id.tvPayOrderMoney).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("bankType", 2));
        shadowOf(Looper.getMainLooper()).idle();
        Robolectric.buildActivity(WXPayEntryActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPaidBankPaymentClosesTheOrder() {
        PayActivity.setPayResultForTest("success");

        InstantOrderPayActivity activity = openPay();
        payWithUnionPay(activity);

        // A success answer leads to exactly one verify request, moves the order to 5 and opens the
        // order detail before the screen finishes.
        assertEquals(1, backend.received("carshare/pay/verify").size());
        assertEquals(5, order9003().get("status").getAsInt());
        assertEquals(InstantOrderDetailActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRedPacketChosenLowersThePaymentAndIsSpent() {
        PayActivity.setPayResultForTest("success");
        InstantOrderPayActivity activity = openPay();

        activity.findViewById(R.id.tvSelectRedPacketsForPay).performClick();
        // The packet chooser is built from the started intent, and its result is later fed back to
        // the pay screen by hand.
        Intent choose = shadowOf(activity).getNextStartedActivity();
        SelectRedPacketsForPayActivity packets = Robolectric.buildActivity(SelectRedPacketsForPayActivity.class, choose)
                .setup().get();
        RecyclerView list = (RecyclerView) packets.findViewById(R.id.rvUsableCoins);
        // The list must be measured and laid out before any row exists to count or tap.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // the spring packet has run out; the newcomer's packet (10, from 30) is usable
        assertEquals(1, list.getAdapter().getItemCount());
        // Selecting the one usable packet and confirming sets the chooser's result. 31.50 − 10
        // leaves 21.50 to pay.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.flSelectRedPacket).performClick();
        packets.findViewById(R.id.btnSure).performClick();
        shadowOf(activity).receiveResult(choose, shadowOf(packets).getResultCode(), shadowOf(packets).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("¥21.50", ((TextView) activity.findViewById(R.id.tvInstantOrderNeedPayMoney)).getText().toString());

        payWithUnionPay(activity);

        assertEquals(5, order9003().get("status").getAsInt());
        // Once paid, no stored packet named 新人红包 is left. The detail shows the coupon at -10 and
        // the 21.5 paid by the bank.
        assertTrue(backend.state().table("redPackets").stream().noneMatch(p -> "新人红包".equals(p.get("udName").getAsString())));
        InstantOrderDetailActivity detail = Robolectric.buildActivity(InstantOrderDetailActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("优惠券", InstantOrderDetailActivityTest.row(detail, R.id.recl_discountprice, 0, R.id.tvInstantOrderDetailFeeTitle));
        assertEquals("-10元", InstantOrderDetailActivityTest.row(detail, R.id.recl_discountprice, 0, R.id.tvInstantOrderDetailFeeMoney));
        assertEquals("21.5元", ((TextView) detail.findViewById(R.id.tvThirdPayMoney)).getText().toString());
    }
}
