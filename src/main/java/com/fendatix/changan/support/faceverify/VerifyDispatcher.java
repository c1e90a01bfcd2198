/*
 * Carries identity-verification results from any thread to the main thread, where VerifyHandler
 * turns them into calls on the face or ID-card activity. Each send method packs a Message with
 * what=1 and arg1 1 for success or 2 for failure, plus a Bundle keyed by the private KEY_
 * constants. It posts that Message to a VerifyHandler bound to the main Looper. The handler reads
 * the faceActivity and idCardActivity fields when the message is handled, so whichever activity a
 * success mode or error targets must be set by then.
 */
package com.fendatix.changan.support.faceverify;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.fendatix.changan.ui.activity.user.TransparentFaceIdentifyActivity;
import com.fendatix.changan.ui.activity.user.TransparentIdCardIdentifyActivity;

/**
 * 将核身结果通过主线程Handler分发给对应页面
 */
public class VerifyDispatcher {
    public static final int CODE_CANCELLED = -100;
    public static final int CODE_FAILED = -101;
    /**
     * VerifyHandler matches only MODE_MID and MODE_OCR, so a success sent with this mode or with
     * MODE_BANK_OCR triggers nothing.
     */
    public static final String MODE_REFLECT = "data_mode_reflect";
    /**
     * 仅身份证识别
     */
    public static final String MODE_OCR = "data_mode_ocr";
    /**
     * 仅人脸核身
     */
    public static final String MODE_MID = "data_mode_mid";
    /**
     * 银行卡识别
     */
    public static final String MODE_BANK_OCR = "data_mode_bank_ocr";
    /**
     * AppHandler的what值
     */
    private static final int MSG_WHAT_RESULT = 1;
    /**
     * 成功标志位
     */
    private static final int MSG_ARG_SUCCESS = 1;
    /**
     * 失败标志位
     */
    private static final int MSG_ARG_FAILURE = 2;
    /**
     * bundle模式
     */
    private static final String KEY_MODE = "data_mode";
    /**
     * bundle签名
     */
    private static final String KEY_SIGN = "data_sign";
    /**
     * bundle返回码
     */
    private static final String KEY_CODE = "data_code";
    /**
     * bundle返回信息
     */
    private static final String KEY_MSG = "data_msg";
    /**
     * 订单编号
     */
    private static final String KEY_ORDER_NO = "data_order_no";
    private Handler handler;
    TransparentFaceIdentifyActivity faceActivity;
    TransparentIdCardIdentifyActivity idCardActivity;

    public VerifyDispatcher(TransparentFaceIdentifyActivity faceActivity) {
        this.handler = new VerifyHandler(this, Looper.getMainLooper());
        this.faceActivity = faceActivity;
    }

    /**
     * Needed when the dispatcher was built with the face activity but an ID-card scan, or an error
     * raised while OCR is started, must reach the ID-card activity.
     */
    public void setIdCardActivity(TransparentIdCardIdentifyActivity idCardActivity) {
        this.idCardActivity = idCardActivity;
    }
    public void sendError(int code, String message) {
        Message msg = new Message();
        msg.what = MSG_WHAT_RESULT;
        msg.arg1 = MSG_ARG_FAILURE;
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_CODE, code);
        bundle.putString(KEY_MSG, message);
        msg.setData(bundle);
        this.handler.sendMessage(msg);
    }


    public VerifyDispatcher(TransparentIdCardIdentifyActivity idCardActivity) {
        this.handler = new VerifyHandler(this, Looper.getMainLooper());
        this.idCardActivity = idCardActivity;
    }
    /**
     * Only this variant carries the order number, which the OCR branch passes to startIdCardScan;
     * sendResult leaves that key absent, so the handler reads null for it.
     */
    public void sendResultWithOrder(String mode, String sign, String orderNo) {
        Message msg = new Message();
        msg.what = MSG_WHAT_RESULT;
        msg.arg1 = MSG_ARG_SUCCESS;
        Bundle data = new Bundle();
        data.putString(KEY_SIGN, sign);
        data.putString(KEY_MODE, mode);
        data.putString(KEY_ORDER_NO, orderNo);
        msg.setData(data);
        this.handler.sendMessage(msg);
    }
    public void sendResult(String mode, String sign) {
        Message msg = new Message();
        msg.what = MSG_WHAT_RESULT;
        msg.arg1 = MSG_ARG_SUCCESS;
        Bundle data = new Bundle();
        data.putString(KEY_SIGN, sign);
        data.putString(KEY_MODE, mode);
        msg.setData(data);
        this.handler.sendMessage(msg);
    }
}
