package com.mintegral.msdk.out;

import java.util.List;

/**
 * Stand-in for the Mintegral ad SDK's native ad listeners.
 */
public final class NativeListener {
    private NativeListener() {
    }

    /** Told when native ads are loaded or fail to load, and when one is clicked. */
    public interface NativeAdListener {
        void onAdLoaded(List<Campaign> campaigns);

        void onAdLoadError(String message);

        void onAdClick(Campaign campaign);
    }

    /** Told where a click leads; a click leads nowhere here, so it is never told anything. */
    public interface TrackingListener {
    }
}
