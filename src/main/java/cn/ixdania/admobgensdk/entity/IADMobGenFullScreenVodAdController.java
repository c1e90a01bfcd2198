package cn.ixdania.admobgensdk.entity;

import cn.ixdania.admobgensdk.ad.IADMobGenAd;
import cn.ixdania.admobgensdk.ad.listener.SimpleADMobGenFullScreenVodAdListener;

/**
 * One ad platform's adapter for a full-screen video slot: loads the platform's ad for the slot and passes its
 * events to the app's listener.
 */
public interface IADMobGenFullScreenVodAdController {

    /** @return whether a load was started */
    boolean loadAd(IADMobGenAd ad, IADMobGenConfiguration configuration, SimpleADMobGenFullScreenVodAdListener listener);

    /** Releases the platform's ad and stops its events. */
    void destroyAd();
}
