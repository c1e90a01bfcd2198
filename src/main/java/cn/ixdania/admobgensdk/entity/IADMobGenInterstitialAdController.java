package cn.ixdania.admobgensdk.entity;

import cn.ixdania.admobgensdk.ad.IADMobGenAd;
import cn.ixdania.admobgensdk.ad.listener.ADMobGenInterstitialAdListener;

/**
 * One ad platform's adapter for a interstitial slot: loads the platform's ad for the slot and passes its
 * events to the app's listener.
 */
public interface IADMobGenInterstitialAdController {

    /** @return whether a load was started */
    boolean loadAd(IADMobGenAd ad, IADMobGenConfiguration configuration, ADMobGenInterstitialAdListener listener);

    /** Releases the platform's ad and stops its events. */
    void destroyAd();
}
