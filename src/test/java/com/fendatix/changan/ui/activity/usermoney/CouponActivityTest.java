/*
 * Robolectric tests open the wallet for a member signed in by @Before, go on to the coupon
 * purchase screen, pick the first coupon, tick the agreement and pay by the chosen method. The
 * payment answers are static settings in the Alipay and WeChat test hooks; a test sets them before
 * paying, and @After sets them back once queued work has run. Alipay pays on a thread of its own,
 * so letAlipayAnswer alternates short sleeps with main looper idles. The results are read from the
 * backend's create and verify requests, from whether the screen finishes, and from the coupon
 * balance a fresh wallet shows.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.TestSession;
import com.fendatix.changan.bean.UserAccountBean;
import com.fendatix.changan.wxapi.WXPayEntryActivity;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Buying coupons from the wallet: the wallet shows what the member has, the purchase screen pays
 * through Alipay, WeChat or UnionPay (whose stand-ins answer unpaid unless a test says paid), and a
 * paid purchase adds the coupons and their present to what the wallet shows.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Before
    public void signIn() {
        TestSession.signIn(backend, "13800000041");
        // Member info is loaded after sign-in and before any screen opens, so the wallet and
        // purchase screen start with it present.
        TestSession.loadMemberInfo();
    }

    @After
    public void payersCancelAgain() {
        // The idle runs what is still queued from the test before the static payment answers are
        // reset, so that work sees the answers the test used.
        shadowOf(Looper.getMainLooper()).idle();
        PayTask.setResultStatusForTest("6001");
        WXAPIFactory.setAnswerForTest(BaseResp.ErrCode.ERR_USER_CANCEL);
    }

    /** Opens the wallet as the drawer does and goes on to buying coupons. */
    private CouponActivity openPurchaseFromWallet() {
        UserMoneyCouponRedPacketsActivity1 wallet = Robolectric.buildActivity(UserMoneyCouponRedPacketsActivity1.class,
                UserMoneyCouponRedPacketsActivity1.newIntent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // These checks confirm that the wallet loaded the account before the test moves on to
        // buying.
        assertEquals("500.00", ((TextView) wallet.findViewById(R.id.tvLeftDeposit)).getText().toString());
        assertEquals("新人红包", ((TextView) wallet.findViewById(R.id.tvUdName)).getText().toString());
        wallet.findViewById(R.id.tvAddMoney).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent purchase = shadowOf(wallet).getNextStartedActivity();
        CouponActivity screen = Robolectric.buildActivity(CouponActivity.class, purchase).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        GridView items = screen.findViewById(R.id.flowRgCoupon);
        // The width is exact and the height is at most 1920, so the grid takes its wrapped height;
        // laying it out at that height creates the child views, and child 0 is the first coupon.
        items.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        items.layout(0, 0, 1080, items.getMeasuredHeight());
        items.getChildAt(0).performClick();
        screen.findViewById(R.id.cbUserAgreement).performClick();
        return screen;
    }

    private void submit(CouponActivity screen) {
        screen.findViewById(R.id.btnSubmit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets the Alipay payment, which runs on a thread of its own, end and its answer arrive (for
     * {@code steps} of 25 ms at most, until {@code done}).
     */
    private static void letAlipayAnswer(int steps, java.util.function.BooleanSupplier done) throws InterruptedException {
        // Stops after steps rounds or as soon as done is true; each round sleeps 25 ms and then
        // idles, so 20 rounds wait 500 ms at most and 200 rounds wait 5 s at most.
        for (int i = 0; i < steps && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void alipayUnpaidLeavesTheCouponsAndPaidAddsThem() throws InterruptedException {
        CouponActivity screen = openPurchaseFromWallet();
        submit(screen);
        // Nothing marks an unpaid answer, so done is always false and the loop waits all 20
        // rounds.
        letAlipayAnswer(20, () -> false);

        // The first coupon goes out as item 101 on the create request.
        assertEquals("101", backend.received("carshare/pay/create").get(0).str("item"));
        assertTrue(backend.received("carshare/pay/verify").isEmpty());
        assertFalse(screen.isFinishing());
        assertEquals(0.0, MoneyTestSupport.account().getCoupon(), 0.001);

        // The answer is changed before the second submit, and the wait ends as soon as the screen
        // finishes, which happens after the paid answer is verified.
        PayTask.setResultStatusForTest("9000");
        screen.findViewById(R.id.btnSubmit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        letAlipayAnswer(200, screen::isFinishing);

        // The Alipay verify carries bankType 1, while the WeChat test's verify carries 2.
        assertEquals("1", backend.received("carshare/pay/verify").get(0).str("bankType"));
        assertTrue(screen.isFinishing());
        // A newly built wallet shows the coupon balance after the purchase: 110.00, the same
        // amount that the WeChat test reads from the account.
        UserMoneyCouponRedPacketsActivity1 wallet = Robolectric.buildActivity(UserMoneyCouponRedPacketsActivity1.class,
                UserMoneyCouponRedPacketsActivity1.newIntent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("110.00", ((TextView) wallet.findViewById(R.id.tvCouponMoney)).getText().toString());
    }

    @Test
    public void weChatPaidPurchaseIsVerified() {
        // Set before the screen opens, so the WeChat pay entry screen answers paid when it is
        // built.
        WXAPIFactory.setAnswerForTest(BaseResp.ErrCode.ERR_OK);
        CouponActivity screen = openPurchaseFromWallet();
        screen.findViewById(R.id.cbWeChatPay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        submit(screen);

        Intent weChat = shadowOf(screen).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), weChat.getComponent().getClassName());
        // Building the pay entry activity from the intent the screen started is what delivers
        // WeChat's answer to the app.
        Robolectric.buildActivity(WXPayEntryActivity.class, weChat).setup();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("2", backend.received("carshare/pay/verify").get(0).str("bankType"));
        assertTrue(screen.isFinishing());
        assertEquals(110.0, MoneyTestSupport.account().getCoupon(), 0.001);
    }

    @Test
    public void unionPayCancelledIsToldAndNotVerified() {
        CouponActivity screen = openPurchaseFromWallet();
        screen.findViewById(R.id.cbUnionPay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        submit(screen);

        Intent unionPay = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.unionpay.uppay.PayActivity", unionPay.getComponent().getClassName());
        // The result code is RESULT_OK, yet the pay_result extra cancel decides the outcome: the
        // test expects a cancel toast and no verify request.
        shadowOf(screen).receiveResult(unionPay, Activity.RESULT_OK, new Intent().putExtra("pay_result", "cancel"));

        assertTrue(ShadowToast.showedToast("您取消了支付"));
        assertTrue(backend.received("carshare/pay/verify").isEmpty());
    }

    @Test
    public void theBalanceTickedBeforeTheCouponsArriveIsTakenForTheSelectedCoupon() {
        UserAccountBean account = new Gson().fromJson("{\"commission\":500}", UserAccountBean.class);
        // Only create runs at first, so the balance box is ticked before start and resume, and
        // before the coupon items arrive; the rest of the lifecycle runs afterwards.
        ActivityController<CouponActivity> opening = Robolectric.buildActivity(CouponActivity.class,
                CouponActivity.createIntent(account)).create();
        CheckBox balance = opening.get().findViewById(R.id.cbCheckCommissionLeftMoney);
        balance.performClick();
        opening.start().postCreate(null).resume().visible();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(balance.isChecked());
        // Of the 500 balance, only 300 is shown as taken, the amount for the selected coupon, not
        // the whole balance.
        assertEquals("-¥300.0", balance.getText().toString());
    }
}
