package com.mintegral.msdk.out;

/**
 * Stand-in for the Mintegral ad SDK's interstitial listener: told when the ad is loaded, fails to
 * load, is shown and is closed.
 */
public interface InterstitialListener {
    void onInterstitialLoadSuccess();

    void onInterstitialLoadFail(String message);

    void onInterstitialShowSuccess();

    void onInterstitialClosed();
}
