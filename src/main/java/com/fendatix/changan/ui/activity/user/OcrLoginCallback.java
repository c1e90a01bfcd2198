/*
 * Reacts to the OCR SDK login. Both outcomes close the loading modal. Failure shows a toast, and
 * success launches ID card scanning in normal mode with a listener that reads this callback's
 * activity field.
 */
package com.fendatix.changan.ui.activity.user;

import android.widget.Toast;

import com.webank.mbank.ocr.WbCloudOcrSDK;

class OcrLoginCallback implements WbCloudOcrSDK.OcrLoginListener {
    /**
     * Package-visible so that IdCardScanResultListener2 can reach the enterprise activity.
     */
    final EnterpriseUserActivity activity;

    OcrLoginCallback(EnterpriseUserActivity target) {
        activity = target;
    }

    @Override
    public void onLoginFailed(String code, String msg) {
        activity.closeModalLoading();
        // Code "-20000" gets the wrong-parameter message plus the SDK message; any other code
        // shows the raw code and message.
        if (code.equals("-20000")) {
            Toast.makeText(activity,
                    "传入参数有误！" + msg,
                    Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity,
                    "登录OCR sdk失败！errorCode= " + code + " ;errorMsg=" + msg,
                    Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onLoginSuccess() {
        activity.closeModalLoading();
        WbCloudOcrSDK.getInstance().startActivityForOcr(activity, new IdCardScanResultListener2(OcrLoginCallback.this),
                WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeNormal);
    }
}
