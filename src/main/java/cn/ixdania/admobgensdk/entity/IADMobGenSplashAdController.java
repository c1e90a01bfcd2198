package cn.ixdania.admobgensdk.entity;

import android.widget.RelativeLayout;

import cn.ixdania.admobgensdk.ad.IADMobGenAd;
import cn.ixdania.admobgensdk.ad.listener.ADMobGenSplashAdListener;

/**
 * One ad platform's adapter for a splash slot: loads the platform's ad for the slot and passes its
 * events to the app's listener.
 */
public interface IADMobGenSplashAdController {

    /** The full-screen view the splash goes into; null for a destroyed slot. */
    RelativeLayout createSplashContainer(IADMobGenAd ad);

    /** @return whether a load was started */
    boolean loadAd(IADMobGenAd ad, IADMobGenConfiguration configuration, ADMobGenSplashAdListener listener);

    /** Releases the platform's ad and stops its events. */
    void destroyAd();
}
