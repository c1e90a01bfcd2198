/*
 * Runs the Alipay payment for the given order info and posts the result string to the activity's
 * handler, in a message with what 1 that PaymentResultHandler parses.
 */
package com.fendatix.changan.ui.activity.instant;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class PaymentTaskRunnable implements Runnable {

    final InstantOrderDepositionRechargeNeedMoneyActivity activity;

    final String orderInfo;

    PaymentTaskRunnable(InstantOrderDepositionRechargeNeedMoneyActivity activity, String orderInfo) {
        this.activity = activity;
        this.orderInfo = orderInfo;
    }

    @Override
    public void run() {
        // 构造PayTask 对象
        PayTask alipay = new PayTask(this.activity);
        // 调用支付接口，获取支付结果
        String result = alipay.pay(this.orderInfo, true);

        // PayTask.pay blocks until payment finishes, so this runnable must run off the main
        // thread, and the handler carries the result back.
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        this.activity.mHandler.sendMessage(msg);
    }
}
