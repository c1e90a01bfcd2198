/*
 * Handles the messages VerifyDispatcher posts on the Looper given at construction, which is the
 * main one, reading the Bundle by the same literal keys the dispatcher writes. A success starts
 * middle-mode face verification or an ID-card scan, chosen by the mode. A failure logs the code
 * and message and closes the loading dialog of the activity currently in use.
 */
package com.fendatix.changan.support.faceverify;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.fendatix.changan.ui.activity.user.TransparentIdCardIdentifyActivity;
import com.webank.faceaction.ui.FaceVerifyStatus;

/**
 * 用于统一处理结果，和主线程切换动作
 */
class VerifyHandler extends Handler {
    final VerifyDispatcher owner;

    VerifyHandler(VerifyDispatcher owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        /*
        根据msgWhat分别处理
         */
        if (msg.what == 1) {
            /*
            msg.arg1 == 1 表示成功
             */
            if (msg.arg1 == 1) {
                String sign = msg.getData().getString("data_sign");
                String orderNo = msg.getData().getString("data_order_no");
                if (msg.getData().getString("data_mode").equals(VerifyDispatcher.MODE_MID)) {
                    owner.faceActivity.startFaceVerify(FaceVerifyStatus.Mode.MIDDLE, sign);
                } else if (msg.getData().getString("data_mode").equals(VerifyDispatcher.MODE_OCR)) {
                    owner.idCardActivity.startIdCardScan(sign, orderNo);
                }
            } else {
                Log.e("AppHandler", "请求失败:[" + msg.getData().getInt("data_code") + "]," + msg.getData().getString("data_msg"));
                // The static OCR-started flag, not which dispatcher constructor was used, decides
                // which activity's loading dialog is closed.
                if (TransparentIdCardIdentifyActivity.isOcrStarted()) {
                    owner.idCardActivity.closeModalLoading();
                } else {
                    owner.faceActivity.closeModalLoading();
                }
            }
        }
    }
}
