/*
 * Runs on the looper of the thread that created it and turns payment messages into presenter calls
 * or toasts. Message 1 carries the raw Alipay result string, which PayResult splits into a status
 * code and result info. Any what other than 1 or 2 is ignored.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.PayResult;
import com.fendatix.changan.presenter3.OrderPresenter2;

/*
 * Handles the Alipay result posted by AlipayOrderRunnable (what == 1)
 * and check results (what == 2).
 */
class RechargePayResultHandler extends Handler {
    final TestDriveRechargeOrOrderPayActivity activity;

    RechargePayResultHandler(TestDriveRechargeOrOrderPayActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                PayResult payResult = new PayResult((String) msg.obj);
                String resultInfo   = payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // Status 9000 passes the result info and the activity's payType, with the user
                // token, to OrderPresenter2.checkOrder. The cast requires the activity's presenter
                // to be an OrderPresenter2.
                if (TextUtils.equals(resultStatus, "9000")) {
                    // success
                    ((OrderPresenter2) activity.presenter).checkOrder(
                            GlobalContext.getInstance().getUserToken(),
                            resultInfo,
                            activity.payType);
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    // Status 8000 shows only a pending toast. Every other status, including null,
                    // which TextUtils.equals treats as unequal, is dropped without feedback.
                    activity.toastL("支付结果确认中");
                }
                break;
            // Message 2 only toasts msg.obj; string concatenation prints null if it is absent.
            case 2:
                activity.toastS("检查结果为：" + msg.obj);
                break;
        }
    }
}
