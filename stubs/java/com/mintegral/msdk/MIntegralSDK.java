package com.mintegral.msdk;

import android.content.Context;

import java.util.Map;

/**
 * Stand-in for the Mintegral ad SDK's MIntegralSDK: starts the SDK for the app named in its
 * configuration map.
 */
public interface MIntegralSDK {
    Map<String, String> getMTGConfigurationMap(String appId, String appKey);

    void init(Map<String, String> configuration, Context context);
}
