package cn.ixdania.admobgensdk.entity;

import cn.ixdania.admobgensdk.ad.IADMobGenAd;
import cn.ixdania.admobgensdk.ad.listener.ADMobGenNativeUnifiedListener;

/**
 * One ad platform's adapter for a native template slot: loads the platform's ad for the slot and passes its
 * events to the app's listener.
 */
public interface IADMobGenNativeUnifiedAdController {

    /**
     * @param count how many ads to load
     * @return whether a load was started
     */
    boolean loadAd(int count, IADMobGenAd ad, IADMobGenConfiguration configuration, ADMobGenNativeUnifiedListener listener);

    /** The app's screen came back to the front. */
    void resume();

    /** Releases the platform's ad and stops its events. */
    void destroyAd();
}
