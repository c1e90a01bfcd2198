package cn.ixdania.admobgensdk.entity;

import cn.ixdania.admobgensdk.ad.IADMobGenAd;

/**
 * One ad platform's adapter for a feed slot: loads the platform's ad for the slot and passes its
 * events to the app's listener.
 */
public interface IADMobGenInformationAdController {

    /** @return whether a load was started */
    boolean loadAd(IADMobGenAd ad, IADMobGenConfiguration configuration, IADMobGenInformationAdCallBack callBack);

    /** Releases the platform's ad and stops its events. */
    void destroyAd();
}
