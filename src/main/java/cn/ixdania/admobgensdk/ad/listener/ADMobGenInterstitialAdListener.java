/*
 * These are the callbacks for an interstitial slot; unlike the banner listener there is no click
 * callback, so clicks are not reported to the app.
 */
package cn.ixdania.admobgensdk.ad.listener;

/**
 * The app's listener of an interstitial slot, which shows its ad as soon as it arrives: told when
 * the ad arrived, was shown and closed, or could not be had.
 */
public interface ADMobGenInterstitialAdListener {

    void onADReceiv();

    void onADExposure();

    void onADClose();

    void onADFailed(String error);
}
