package cn.ixdania.admobgensdk.entity;

import android.widget.RelativeLayout;

import cn.ixdania.admobgensdk.ad.IADMobGenAd;
import cn.ixdania.admobgensdk.ad.listener.ADMobGenBannerAdListener;

/**
 * One ad platform's adapter for a banner slot: loads the platform's ad for the slot and passes its
 * events to the app's listener.
 */
public interface IADMobGenBannerAdController {

    /** The view the banner goes into, made once per controller; null for a destroyed slot. */
    RelativeLayout createBannerContainer(IADMobGenAd ad);

    /** @return whether a load was started */
    boolean loadAd(IADMobGenAd ad, IADMobGenConfiguration configuration, ADMobGenBannerAdListener listener);

    /** Releases the platform's ad and stops its events. */
    void destroyAd();
}
