package com.mintegral.msdk.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Mintegral ad SDK's native ad loader. No ad network is here: a load gives
 * {@code ad_num} empty {@link Campaign}s (one if unset) once the SDK was started, else an error,
 * and a view registered for a campaign reports each tap as a click.
 */
public class MtgNativeHandler {
    private static final String UNIT_ID = "unit_id";
    private static final String AD_NUM = "ad_num";

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, Object> properties;
    private NativeListener.NativeAdListener adListener;

    public MtgNativeHandler(Map<String, Object> properties, Context context) {
        this.properties = properties;
    }

    public static Map<String, Object> getNativeProperties(String unitId) {
        Map<String, Object> properties = new HashMap<>();
        properties.put(UNIT_ID, unitId);
        return properties;
    }

    public void setAdListener(NativeListener.NativeAdListener listener) {
        this.adListener = listener;
    }

    /** Where clicks lead is never reported here (see {@link NativeListener.TrackingListener}). */
    public void setTrackingListener(NativeListener.TrackingListener listener) {
    }

    public void load() {
        main.post(() -> {
            if (adListener == null) {
                return;
            }
            if (!MIntegralSDKFactory.isStarted()) {
                adListener.onAdLoadError("SDK not started");
                return;
            }
            Object count = properties.get(AD_NUM);
            int adNum = count instanceof Integer ? Math.max(1, (Integer) count) : 1;
            List<Campaign> campaigns = new ArrayList<>();
            for (int i = 0; i < adNum; i++) {
                campaigns.add(new Campaign(String.valueOf(properties.get(UNIT_ID)), i));
            }
            adListener.onAdLoaded(campaigns);
        });
    }

    /** Makes taps on {@code view} clicks on {@code campaign}. */
    public void registerView(View view, Campaign campaign) {
        view.setOnClickListener(v -> {
            if (adListener != null) {
                adListener.onAdClick(campaign);
            }
        });
    }

    public void release() {
        adListener = null;
        main.removeCallbacksAndMessages(null);
    }
}
