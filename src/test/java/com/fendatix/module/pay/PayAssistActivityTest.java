/*
 * Drives PayAssistActivity through UnionPay and WeChat. The screen starts a payment channel and
 * passes its outcome back. Each test builds the screen from payIntent with the channel extra and
 * reads the activity it started. It then feeds an outcome in, by activity result for UnionPay and
 * by PayBroadcaster for WeChat. Last it checks that the screen finishes with a result intent
 * carrying the result code and the channel.
 */
package com.fendatix.module.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PayAssistActivityTest {

    /**
     * WX_APP_ID is static, so without this reset the id set in the WeChat test would stay for
     * later tests.
     */
    @After
    public void forgetAppId() {
        PayConfig.WX_APP_ID = null;
    }

    private static PayAssistActivity startPay(Intent intent) {
        return Robolectric.buildActivity(PayAssistActivity.class, intent).setup().get();
    }

    private static Intent payIntent(int channel) {
        return new Intent(RuntimeEnvironment.getApplication(), PayAssistActivity.class)
                .putExtra(PayAssistActivity.EXTRA_PAY_CHANNEL_KEY, channel);
    }

    @Test
    public void cancelledUnionPayComesBackAsCancelled() {
        PayAssistActivity pay = startPay(payIntent(PayChannel.UNIONPAY)
                .putExtra(PayAssistActivity.EXTRA_UNION_PAY_TN, "TN-20190501"));
        Intent unionPay = shadowOf(pay).getNextStartedActivity();

        // UnionPay reports through a pay_result extra: with RESULT_OK and cancel the screen still
        // gives RESULT_CANCEL, so the extra decides, not the result code.
        shadowOf(pay).receiveResult(unionPay, Activity.RESULT_OK, new Intent().putExtra("pay_result", "cancel"));

        assertTrue(pay.isFinishing());
        Intent result = shadowOf(pay).getResultIntent();
        assertEquals(PayResultCode.RESULT_CANCEL, result.getIntExtra(PayAssistActivity.EXTRA_PAY_RESULT, 0));
        assertEquals(PayChannel.UNIONPAY, result.getIntExtra(PayAssistActivity.EXTRA_PAY_CHANNEL, 0));
    }

    @Test
    public void unionPayBackedOutWithoutDataComesBackAsCancelled() {
        PayAssistActivity pay = startPay(payIntent(PayChannel.UNIONPAY)
                .putExtra(PayAssistActivity.EXTRA_UNION_PAY_TN, "TN-20190501"));
        Intent unionPay = shadowOf(pay).getNextStartedActivity();

        // Null data with RESULT_CANCELED, the user backing out, also ends as RESULT_CANCEL.
        shadowOf(pay).receiveResult(unionPay, Activity.RESULT_CANCELED, null);

        assertTrue(pay.isFinishing());
        assertEquals(PayResultCode.RESULT_CANCEL, shadowOf(pay).getResultIntent().getIntExtra(PayAssistActivity.EXTRA_PAY_RESULT, 0));
    }

    @Test
    public void weChatOutcomeBroadcastEndsThePayScreen() {
        PayConfig.WX_APP_ID = "wx0123456789";
        WXPayBean bean = new WXPayBean();
        // The bean carries the same app id that PayConfig holds.
        bean.appid = PayConfig.WX_APP_ID;
        bean.prepayid = "PREPAY-1";
        PayAssistActivity pay = startPay(payIntent(PayChannel.WECHAT).putExtra(PayAssistActivity.EXTRA_WX_PAY_BEAN, bean));
        // Only the class name's ending is checked, so the check holds whatever package prefix the
        // entry screen has.
        assertTrue(shadowOf(pay).getNextStartedActivity().getComponent().getClassName().endsWith(".wxapi.WXPayEntryActivity"));

        // what the app's WeChat pay entry screen sends on WeChat's answer
        PayBroadcaster.sendPayResult(pay, PayResultCode.RESULT_FAIL);
        // The broadcast reaches the pay screen only once the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(pay.isFinishing());
        Intent result = shadowOf(pay).getResultIntent();
        // RESULT_FAIL comes back unchanged, together with the WeChat channel.
        assertEquals(PayResultCode.RESULT_FAIL, result.getIntExtra(PayAssistActivity.EXTRA_PAY_RESULT, 0));
        assertEquals(PayChannel.WECHAT, result.getIntExtra(PayAssistActivity.EXTRA_PAY_CHANNEL, 0));
    }
}
