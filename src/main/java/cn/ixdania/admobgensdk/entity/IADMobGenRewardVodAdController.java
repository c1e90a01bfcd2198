package cn.ixdania.admobgensdk.entity;

import cn.ixdania.admobgensdk.ad.IADMobGenAd;

/**
 * One ad platform's adapter for a reward video slot: loads the platform's ad for the slot and passes its
 * events to the app's listener.
 */
public interface IADMobGenRewardVodAdController {

    /** @return whether a load was started */
    boolean loadAd(IADMobGenAd ad, IADMobGenConfiguration configuration, IADMobGenRewardVodAdCallBack callBack);

    /** Releases the platform's ad and stops its events. */
    void destroyAd();
}
