/*
 * Callback for the settings fetch. onSuccess copies each non-empty field onto the sdk's
 * light-check fields one by one, so a partial answer overrides only the values it carries. Both
 * outcomes end in received, which sets verifyReceived and calls notifyLoginSuccess, so a failed
 * fetch does not stall the login.
 */
package com.webank.faceaction.tools;

import android.text.TextUtils;

import com.webank.faceaction.Request.GetWbFaceActConfig;
import com.webank.mbank.wehttp.WeReq;
import com.webank.normal.tools.WLogger;

/**
 * Takes the fetched capture settings over the SDK's defaults. Without them the defaults stay;
 * either way the settings count as received for the login.
 */
class ConfigRequestCallback implements WeReq.WeCallback<GetWbFaceActConfig.WbFaceActConfig> {

    final WbCloudFaceVerifySdk sdk;

    ConfigRequestCallback(WbCloudFaceVerifySdk sdk) {
        this.sdk = sdk;
    }

    @Override
    public void onSuccess(GetWbFaceActConfig.WbFaceActConfig config) {
        // TextUtils.isEmpty treats null and "" alike.
        if (!TextUtils.isEmpty(config.lightFaceAreaMin)) {
            sdk.lightFaceAreaMin = config.lightFaceAreaMin;
        }
        if (!TextUtils.isEmpty(config.lightFaceAreaMax)) {
            sdk.lightFaceAreaMax = config.lightFaceAreaMax;
        }
        if (!TextUtils.isEmpty(config.lightPointsPercent)) {
            sdk.lightPointsPercent = config.lightPointsPercent;
        }
        if (!TextUtils.isEmpty(config.lightPointsVis)) {
            sdk.lightPointsVis = config.lightPointsVis;
        }
        received();
    }

    @Override
    public void onFailed(int code, String message) {
        // The code and message are only logged; the caller is not told of the failure.
        WLogger.e("ConfigRequestCallback", "config not fetched, defaults kept: " + code + " " + message);
        received();
    }

    private void received() {
        sdk.verifyReceived = true;
        sdk.notifyLoginSuccess();
    }
}
