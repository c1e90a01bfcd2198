/*
 * Handles the end of an ID card OCR scan started by TransparentIdCardOcrLoginListener. On code "0"
 * it stores the scan result on that listener's activity and starts the image upload; otherwise it
 * logs the code and message and closes the activity.
 */
package com.fendatix.changan.ui.activity.user;

import com.webank.mbank.ocr.WbCloudOcrSDK;
import com.webank.normal.tools.WLogger;

class IdCardScanResultListener implements WbCloudOcrSDK.IDCardScanResultListener {
    final TransparentIdCardOcrLoginListener loginListener;

    IdCardScanResultListener(TransparentIdCardOcrLoginListener loginListener) {
        this.loginListener = loginListener;
    }

    @Override
    public void onFinish(String code, String msg) {
        if ("0".equals(code)) {
            WLogger.d("TransparentIdCardIdentifyActivity", "识别成功");
            WbCloudOcrSDK.getInstance().getModeType();
            WLogger.d("TransparentIdCardIdentifyActivity", "识别的身份证结果为" + WbCloudOcrSDK.getInstance().getResultReturn());
            // The result is kept on the activity because the upload listener later reads its
            // fields to build the verification request.
            loginListener.activity.idCardResult = WbCloudOcrSDK.getInstance().getResultReturn();
            // 检查身份证结果是否获取到
            if (loginListener.activity.idCardResult == null) {
                loginListener.activity.toastL("未获取到扫描结果，请重新点击扫描");
                loginListener.activity.finish();
                return;
            }
            // 上传图片
            loginListener.activity.uploadIdCardImages();
        } else {//识别失败
            WLogger.d("TransparentIdCardIdentifyActivity", "识别失败:" + code + "--" + msg);
            loginListener.activity.finish();
        }
    }
}
