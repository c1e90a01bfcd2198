/*
 * Reacts to the OCR SDK login for TransparentIdCardIdentifyActivity. Both outcomes first close the
 * modal loading. A failure finishes the activity and shows a toast, and a success starts the ID
 * card scan, with IdCardScanResultListener receiving its result.
 */
package com.fendatix.changan.ui.activity.user;

import android.widget.Toast;

import com.webank.mbank.ocr.WbCloudOcrSDK;

class TransparentIdCardOcrLoginListener implements WbCloudOcrSDK.OcrLoginListener {
    final TransparentIdCardIdentifyActivity activity;

    TransparentIdCardOcrLoginListener(TransparentIdCardIdentifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoginFailed(String s, String paramString2) {
        activity.closeModalLoading();
        activity.finish();
        // Code "-20000" gets the wrong-parameters message with the SDK text appended; any other
        // code shows both the code and the message.
        if (s.equals("-20000")) {
            Toast.makeText(activity, "传入参数有误！" + paramString2, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "登录OCR sdk失败！" + "errorCode= "
                    + s + " ;errorMsg=" + paramString2, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onLoginSuccess() {
        activity.closeModalLoading();
        //登录成功
        // 调用接口进入页面
        WbCloudOcrSDK.getInstance().startActivityForOcr(activity,
                new IdCardScanResultListener(this),
                WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeNormal);
    }
}
