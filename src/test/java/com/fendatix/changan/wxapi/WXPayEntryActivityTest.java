/*
 * Runs a WeChat payment from PayAssistActivity through WXPayEntryActivity and checks the three
 * ways the outcome comes back: a toast, a broadcast with the activityDeadAction action and the pay
 * screen's result intent. payByWeChat builds the pay screen from a WXPayBean and builds
 * WXPayEntryActivity from the intent the pay screen started. It then idles the looper so the
 * outcome is delivered. WXAPIFactory.setAnswerForTest sets the answer, and @After sets it back to
 * a cancel.
 */
package com.fendatix.changan.wxapi;

import android.content.Intent;
import android.os.Looper;

import com.fendatix.changan.api.AppConstants;
import com.fendatix.module.pay.PayAssistActivity;
import com.fendatix.module.pay.PayChannel;
import com.fendatix.module.pay.PayResultCode;
import com.fendatix.module.pay.WXPayBean;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A WeChat payment as the pay screens start it: the pay screen sends the order to WeChat with the
 * app id the app set at start, WeChat answers through WXPayEntryActivity, and the outcome goes
 * back to the pay screen and to the screens that wait for the broadcast.
 */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    @After
    public void weChatCancelsAgain() {
        WXAPIFactory.setAnswerForTest(BaseResp.ErrCode.ERR_USER_CANCEL);
    }

    /** Starts the pay screen with a WeChat order, as PaySubscriptionActivity does, then WeChat's answer screen. */
    private static PayAssistActivity payByWeChat() {
        WXPayBean bean = new WXPayBean();
        bean.appid = "wx-order-app";
        bean.prepayid = "PREPAY-7";
        // With channel 2 the pay screen starts WXPayEntryActivity, as the check below shows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayAssistActivity.class)
                .putExtra("wx_pay_bean", bean)
                .putExtra("pay_channel", 2);
        PayAssistActivity pay = Robolectric.buildActivity(PayAssistActivity.class, intent).setup().get();
        Intent weChatAnswer = shadowOf(pay).getNextStartedActivity();
        // The pay screen's intent names WXPayEntryActivity directly, so the answer screen is built
        // from that same intent.
        assertEquals(WXPayEntryActivity.class.getName(), weChatAnswer.getComponent().getClassName());
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, weChatAnswer).setup().get();
        // The answer screen finishes as soon as it has passed the outcome on.
        assertTrue(entry.isFinishing());
        // The outcome reaches the pay screen and the broadcast only after the main looper is
        // idled.
        shadowOf(Looper.getMainLooper()).idle();
        return pay;
    }

    /**
     * Walks every broadcast sent so far and keeps the last one with the activityDeadAction action,
     * so an earlier broadcast of that action cannot hide this payment's code. If none was sent,
     * last stays null and the call throws, failing the test.
     */
    private static String deadActionCode() {
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent last = null;
        for (Intent intent : sent) {
            if (AppConstants.activityDeadAction.equals(intent.getAction())) {
                last = intent;
            }
        }
        return last.getStringExtra("code");
    }

    @Test
    public void unpaidWeChatOrderComesBackCancelled() {
        PayAssistActivity pay = payByWeChat();

        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        // The broadcast carries WeChat's error code as a string: -2 for this cancel, 0 for the
        // success below.
        assertEquals("-2", deadActionCode());
        assertTrue(pay.isFinishing());
        Intent result = shadowOf(pay).getResultIntent();
        assertEquals(PayResultCode.RESULT_CANCEL, result.getIntExtra(PayAssistActivity.EXTRA_PAY_RESULT, 0));
        assertEquals(PayChannel.WECHAT, result.getIntExtra(PayAssistActivity.EXTRA_PAY_CHANNEL, 0));
    }

    @Test
    public void paidWeChatOrderComesBackPaid() {
        WXAPIFactory.setAnswerForTest(BaseResp.ErrCode.ERR_OK);

        PayAssistActivity pay = payByWeChat();

        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals("0", deadActionCode());
        Intent result = shadowOf(pay).getResultIntent();
        // A missing extra would return -9 and fail this check.
        assertEquals(PayResultCode.RESULT_OK, result.getIntExtra(PayAssistActivity.EXTRA_PAY_RESULT, -9));
    }
}
