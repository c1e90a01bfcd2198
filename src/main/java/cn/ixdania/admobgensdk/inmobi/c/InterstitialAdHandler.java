/*
 * Adapts InMobi interstitial callbacks to the app's interstitial listener: a successful load is
 * reported and the ad shown at once, display becomes exposure and dismissal becomes close. Every
 * callback checks the listener first, so after destroy() nothing is passed on and a late load is
 * never shown.
 */
package cn.ixdania.admobgensdk.inmobi.c;

import cn.ixdania.admobgensdk.ad.listener.ADMobGenInterstitialAdListener;

import com.inmobi.ads.InMobiInterstitial;

/**
 * Shows an InMobi interstitial as soon as it is loaded and passes its events to the app's
 * listener, until destroyed.
 */
public class InterstitialAdHandler implements InMobiInterstitial.InterstitialAdListener {

    private ADMobGenInterstitialAdListener listener;

    public InterstitialAdHandler(ADMobGenInterstitialAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdLoadSucceeded(InMobiInterstitial ad) {
        if (listener != null) {
            listener.onADReceiv();
            ad.show();
        }
    }

    @Override
    public void onAdDisplayed(InMobiInterstitial ad) {
        if (listener != null) {
            listener.onADExposure();
        }
    }

    @Override
    public void onAdDismissed(InMobiInterstitial ad) {
        if (listener != null) {
            listener.onADClose();
        }
    }

    public void destroy() {
        listener = null;
    }
}
