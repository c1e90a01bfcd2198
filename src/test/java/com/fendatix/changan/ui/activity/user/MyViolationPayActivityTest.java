/*
 * Reaches the pay screen through the violations tab's 帮我处理 button and pays, or cancels paying, the
 * first open violation, 501, by Alipay or WeChat. The Alipay task and the WeChat factory are given
 * test answers. The payment completes either on another thread or in WXPayEntryActivity, so each
 * test idles or polls until the pay screen finishes. After a paid fine, the pay screen's result is
 * handed back to the tab so it reloads its summary. The cancel test checks that no verify request
 * was sent and that the violation's status stays 0.
 */
package com.fendatix.changan.ui.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.TestSession;
import com.fendatix.changan.ui.fragment.MyViolationListFragment;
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
import org.robolectric.android.controller.ActivityController;

/**
 * "帮我处理" on an open violation of the violations tab: its fine paid through Alipay; the
 * violation is then dealt with and leaves the open list; a payment the payer cancels leaves it
 * open; a WeChat payment is verified when WeChat's answer comes back. Each member's violations are
 * their own: another member's stay open.
 */
@RunWith(RobolectricTestRunner.class)
public class MyViolationPayActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @After
    public void endSession() {
        // Puts the Alipay status and the WeChat answer back to the cancelling ones after every
        // test, so a success set by one test never carries into the next; the cancel test sets
        // neither and relies on these.
        PayTask.setResultStatusForTest("6001");
        WXAPIFactory.setAnswerForTest(BaseResp.ErrCode.ERR_USER_CANCEL);
        TestSession.signOut();
    }

    @Test
    public void aPaidFineTakesTheViolationOffTheOpenList() throws InterruptedException {
        TestSession.signInToken(backend, "13800000077");
        MyAccidentAndViolateActivity screen = openViolations();
        Intent payIntent = tapDealForHelp(screen);
        MyViolationPayActivity pay = Robolectric.buildActivity(MyViolationPayActivity.class, payIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("¥200.0", pay.tvMoney.getText().toString());

        PayTask.setResultStatusForTest("9000");
        pay.tvSubmit.performClick();
        letAlipayAnswer(pay);
        // Delivers the pay screen's result code and intent to the tab under the same request
        // intent, as the platform would on return; the idle then lets the tab reload its list.
        shadowOf(screen).receiveResult(payIntent, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(pay.isFinishing());
        assertEquals("501", backend.received("carshare/pay/create").get(0).str("item"));
        assertEquals(2, violation(501).get("status").getAsInt());
        View tab = violationsTab(screen);
        assertEquals("1", ((TextView) tab.findViewById(R.id.tv_violation_count)).getText().toString());
        // Worked through: the open fines totalled 350.0 across two violations, and paying 501's
        // 200.0 leaves one violation and 150.0.
        assertEquals("150.0", ((TextView) tab.findViewById(R.id.tvViolationMoney)).getText().toString());

        TestSession.signInToken(backend, "13800000081");
        // A second member's violations are untouched by the first member's payment and still count
        // 2.
        assertEquals("2", ((TextView) violationsTab(openViolations()).findViewById(R.id.tv_violation_count)).getText().toString());
    }

    @Test
    public void aCancelledPaymentLeavesTheViolationOpen() throws InterruptedException {
        TestSession.signInToken(backend, "13800000078");
        MyViolationPayActivity pay = Robolectric.buildActivity(MyViolationPayActivity.class,
                tapDealForHelp(openViolations())).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        pay.tvSubmit.performClick();
        // The cancel answer never finishes the pay screen, so letAlipayAnswer runs all 100 rounds,
        // about 2 s, before returning.
        letAlipayAnswer(pay);

        assertFalse(pay.isFinishing());
        assertTrue(backend.received("carshare/pay/verify").isEmpty());
        assertEquals(0, violation(501).get("status").getAsInt());
    }

    @Test
    public void aWeChatPaidFineIsVerifiedWhenWeChatAnswers() {
        TestSession.signInToken(backend, "13800000080");
        WXAPIFactory.setAnswerForTest(BaseResp.ErrCode.ERR_OK);
        MyViolationPayActivity pay = Robolectric.buildActivity(MyViolationPayActivity.class,
                tapDealForHelp(openViolations())).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Switches the payment method to WeChat; the Alipay tests submit without touching this
        // choice.
        pay.cbWeChatPay.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        pay.tvSubmit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent weChat = shadowOf(pay).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), weChat.getComponent().getClassName());
        // Building WXPayEntryActivity from the started intent delivers the answer set above,
        // ERR_OK, and that answer leads to the verify request.
        Robolectric.buildActivity(WXPayEntryActivity.class, weChat).setup();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("2", backend.received("carshare/pay/verify").get(0).str("bankType"));
        assertTrue(pay.isFinishing());
        assertEquals(2, violation(501).get("status").getAsInt());
    }

    public static MyAccidentAndViolateActivity openViolations() {
        ActivityController<MyAccidentAndViolateActivity> screen = Robolectric.buildActivity(
                MyAccidentAndViolateActivity.class, MyAccidentAndViolateActivity.newIntent()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return screen.get();
    }

    /** Taps "帮我处理" on the first open violation; returns the pay screen's intent. */
    public static Intent tapDealForHelp(MyAccidentAndViolateActivity screen) {
        // Reuses the laid-out violations list from MyViolationDetailActivityTest and taps the
        // first row's tvDealForHelp; the pay screen is started for a result, so its intent comes
        // from the for-result queue.
        MyViolationDetailActivityTest.violationList(screen).getChildAt(0).findViewById(R.id.tvDealForHelp).performClick();
        return shadowOf(screen).getNextStartedActivityForResult().intent;
    }

    /** Alipay pays on a thread of its own; its answer comes back through the main looper. */
    public static void letAlipayAnswer(MyViolationPayActivity pay) throws InterruptedException {
        // The first idle lets already-posted work run; the loop then waits up to 100 rounds of 20
        // ms, about 2 s, and stops as soon as the pay screen finishes.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 100 && !pay.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Returns the violations fragment's root view, or null if no such fragment is attached.
     */
    private static View violationsTab(MyAccidentAndViolateActivity screen) {
        for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
            if (page instanceof MyViolationListFragment) {
                return page.getView();
            }
        }
        return null;
    }

    private JsonObject violation(long id) {
        for (JsonObject violation : backend.state().table("violations")) {
            if (violation.get("violatId").getAsLong() == id) {
                return violation;
            }
        }
        return null;
    }
}
