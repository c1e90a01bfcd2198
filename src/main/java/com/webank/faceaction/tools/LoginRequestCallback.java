/*
 * Handles the login answer. A code other than "0", or a missing result, is reported as a failure.
 * On success it copies the action types and any agreement fields onto the sdk, sets tokenReceived
 * and calls notifyLoginSuccess. A transport failure passes its numeric code on as a string.
 */
package com.webank.faceaction.tools;

import com.webank.faceaction.Request.LoginRequest;
import com.webank.mbank.wehttp.WeReq;

/**
 * Keeps what the login answer says about the session (actions to perform, the agreement to show)
 * and reports a refused or failed login to the login listener.
 */
class LoginRequestCallback implements WeReq.WeCallback<LoginRequest.LoginResponse> {

    final WbCloudFaceVerifySdk sdk;

    LoginRequestCallback(WbCloudFaceVerifySdk sdk) {
        this.sdk = sdk;
    }

    @Override
    public void onSuccess(LoginRequest.LoginResponse response) {
        // "0".equals also treats a null code as a failure.
        if (!"0".equals(response.code) || response.result == null) {
            if (sdk.loginListener != null) {
                sdk.loginListener.onLoginFailed(response.code, response.msg);
            }
            return;
        }
        LoginRequest.Result result = response.result;
        sdk.setActivityTypes(result.activeType);
        // A null field keeps the sdk's current value.
        if (result.needAuth != null) {
            sdk.faceProtocol = result.needAuth;
        }
        if (result.protocolName != null) {
            sdk.protocolName = result.protocolName;
        }
        if (result.protocolCorpName != null) {
            sdk.protocolCorpName = result.protocolCorpName;
        }
        // Set before the notify call, so notifyLoginSuccess sees the token as received.
        sdk.tokenReceived = true;
        sdk.notifyLoginSuccess();
    }

    @Override
    public void onFailed(int code, String message) {
        if (sdk.loginListener != null) {
            sdk.loginListener.onLoginFailed(String.valueOf(code), message);
        }
    }
}
