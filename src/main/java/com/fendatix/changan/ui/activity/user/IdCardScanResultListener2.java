/*
 * Handles the ID card scan result from the OCR SDK. On result "0" it stores the SDK's returned
 * card data on the enterprise activity and starts the image upload; any other result is only
 * logged.
 */
package com.fendatix.changan.ui.activity.user;

import com.webank.mbank.ocr.WbCloudOcrSDK;
import com.webank.normal.tools.WLogger;

class IdCardScanResultListener2 implements WbCloudOcrSDK.IDCardScanResultListener {
    private final OcrLoginCallback ocrLoginCallback;

    IdCardScanResultListener2(OcrLoginCallback target) {
        ocrLoginCallback = target;
    }

    @Override
    public void onFinish(String result, String msg) {
        if ("0".equals(result)) {
            WLogger.d("EnterPriseUserActivity", "识别成功");
            WbCloudOcrSDK.getInstance().getModeType();
            WLogger.d("EnterPriseUserActivity", "识别的身份证结果为" + WbCloudOcrSDK.getInstance().getResultReturn());
            ocrLoginCallback.activity.idCardResult = WbCloudOcrSDK.getInstance().getResultReturn();
            // A null scan result shows a toast asking the user to tap scan again, and nothing is
            // uploaded.
            if (ocrLoginCallback.activity.idCardResult == null) {
                ocrLoginCallback.activity.toastL("未获取到扫描结果，请重新点击扫描");
            } else {
                // The upload starts only after idCardResult is set, because the upload listener
                // reads its fields when building the submission.
                ocrLoginCallback.activity.uploadIdCardImages();
            }

        } else {
            WLogger.d("EnterPriseUserActivity", "识别失败:" + result + "--" + msg);
        }
    }
}
