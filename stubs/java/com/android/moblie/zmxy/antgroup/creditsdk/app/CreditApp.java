package com.android.moblie.zmxy.antgroup.creditsdk.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Map;

/**
 * Stand-in for the Zhima credit SDK's CreditApp (credit authorization through Alipay). No Alipay
 * app is here to ask the user, so an authorization with its app id, params and sign ends as
 * cancelled by the user, and one missing them ends in onError.
 */
public final class CreditApp {
    private static CreditApp instance;

    private CreditApp() {
    }

    public static synchronized CreditApp getOrCreateInstance(Context context) {
        if (instance == null) {
            instance = new CreditApp();
        }
        return instance;
    }

    public void authenticate(Activity activity, String appId, String merchantId, String params, String sign,
                             Map<String, String> extParams, ICreditListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(params) || TextUtils.isEmpty(sign)) {
            Bundle error = new Bundle();
            error.putString("error", "appId, params and sign are required");
            main.post(() -> listener.onError(error));
            return;
        }
        // Always cancels, so onComplete is never called; the Zhima SDK opens Alipay for the user
        // to authorize.
        main.post(listener::onCancel);
    }

    /** Takes the Alipay screen's result; none comes back here, as no such screen is started. */
    public static void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
    }
}
