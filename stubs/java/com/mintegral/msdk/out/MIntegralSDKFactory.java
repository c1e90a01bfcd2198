package com.mintegral.msdk.out;

import android.content.Context;

import com.mintegral.msdk.MIntegralSDK;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Mintegral ad SDK's MIntegralSDKFactory. No ad network is here: starting the SDK
 * only records that it was started with an app id and key, which its ads need before they load.
 */
public final class MIntegralSDKFactory {
    private static final String APP_ID = "appId";
    private static final String APP_KEY = "appKey";
    private static volatile boolean started;

    private static final MIntegralSDK SDK = new MIntegralSDK() {
        @Override
        public Map<String, String> getMTGConfigurationMap(String appId, String appKey) {
            Map<String, String> configuration = new HashMap<>();
            configuration.put(APP_ID, appId);
            configuration.put(APP_KEY, appKey);
            return configuration;
        }

        @Override
        public void init(Map<String, String> configuration, Context context) {
            String appId = configuration.get(APP_ID);
            String appKey = configuration.get(APP_KEY);
            started = appId != null && !appId.isEmpty() && appKey != null && !appKey.isEmpty();
        }
    };

    private MIntegralSDKFactory() {
    }

    public static MIntegralSDK getMIntegralSDK() {
        return SDK;
    }

    /** Whether the SDK was started with an app id and key. */
    static boolean isStarted() {
        return started;
    }
}
