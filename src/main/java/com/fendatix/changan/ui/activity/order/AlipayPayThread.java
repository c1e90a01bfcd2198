package com.fendatix.changan.ui.activity.order;

import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.fendatix.module.pay.AlipayResult;

class AlipayPayThread extends Thread {
    final PaySubscriptionActivity activity;
    final String payParams;

    AlipayPayThread(PaySubscriptionActivity activity, String payParams) {
        this.activity = activity;
        this.payParams = payParams;
    }

    /**
     * PayTask.pay blocks until the payment finishes, so it runs on this thread and the result is
     * handled on the UI thread.
     */
    @Override
    public void run() {
        String result = new PayTask(activity).pay(payParams, true);
        final AlipayResult alipayResult = new AlipayResult(result);
        activity.runOnUiThread(() -> {
            // Only status 9000 counts as success. Any other status, including a missing one, shows
            // the failure toast. Success confirms recordId with 1, then refreshes the reservation.
            if (TextUtils.equals(alipayResult.getResultStatus(), "9000")) {
                Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
                activity.getPresenter().startPayment(activity.recordId, 1);
                activity.getPresenter().refreshReservation(activity.cstId);
            } else {
                Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
