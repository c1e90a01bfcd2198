/*
 * Handles message 101 for TestDriveOrderDetailActivity's start-command countdown. It only reads
 * countdownSeconds; it never changes the value or posts further messages, so the activity must
 * drive both the count and the tick timing.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.fendatix.changan.app.GlobalContext;

import java.util.HashMap;
import java.util.Map;

/*
 * Ticks while the start command is running: queries the order status on every
 * third tick and shows a timeout toast once the countdown reaches zero.
 */
class OrderCountdownHandler extends Handler {
    final TestDriveOrderDetailActivity activity;

    OrderCountdownHandler(TestDriveOrderDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 101) {
            // At zero the countdown is stopped and a timeout toast is shown. No status query is
            // sent on this tick and the dialog text is not refreshed.
            if (activity.countdownSeconds == 0) {
                activity.stopCountdown();
                activity.toastL("指令超时，请重试");
            } else {
                // For example, counts 9, 6 and 3 send a query but 8 and 7 do not, while the dialog
                // text updates on every nonzero tick. The query carries the user token, the order
                // id and operationId, so testDriveOrder must be non-null here.
                if (activity.countdownSeconds % 3 == 0) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("access_token", GlobalContext.getInstance().getUserToken());
                    params.put("id", activity.testDriveOrder.getId());
                    params.put("opId", activity.operationId);
                    activity.presenter.queryOrderStatus(params);
                    Log.e("\u8bf7\u6c42\u6570\u636e\uff1a", "mNunber-->" + activity.countdownSeconds);
                }
                activity.progressDialog.setContent("\u5141\u8bb8\u542f\u52a8\u6307\u4ee4\u6267\u884c\u4e2d " + activity.countdownSeconds + "\u79d2");
            }
        }
    }
}
