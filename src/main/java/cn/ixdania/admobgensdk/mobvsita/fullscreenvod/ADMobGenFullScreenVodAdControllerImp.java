/*
 * Loads a Mintegral interstitial video for the configured full-screen video id and forwards its
 * events through a FullScreenVodListenerWrapper to the caller's listener. Each loadAd creates a
 * new handler and wrapper and starts loading; destroyAd destroys the wrapper and drops both
 * references.
 */
package cn.ixdania.admobgensdk.mobvsita.fullscreenvod;

import android.util.Log;

import cn.ixdania.admobgensdk.ad.IADMobGenAd;
import cn.ixdania.admobgensdk.ad.listener.SimpleADMobGenFullScreenVodAdListener;
import cn.ixdania.admobgensdk.entity.IADMobGenConfiguration;
import cn.ixdania.admobgensdk.entity.IADMobGenFullScreenVodAdController;
import cn.ixdania.admobgensdk.mobvsita.SdkInitManager;
import cn.ixdania.admobgensdk.mobvsita.listener.FullScreenVodListenerWrapper;

import com.mintegral.msdk.interstitialvideo.out.MTGInterstitialVideoHandler;

public class ADMobGenFullScreenVodAdControllerImp implements IADMobGenFullScreenVodAdController {

    private FullScreenVodListenerWrapper videoListener;

    private MTGInterstitialVideoHandler videoHandler;

    @Override
    public boolean loadAd(IADMobGenAd adMobGenAd, IADMobGenConfiguration adMobGenConfiguration, SimpleADMobGenFullScreenVodAdListener simpleADMobGenFullScreenVodAdListener) {
        if (adMobGenAd != null && !adMobGenAd.isDestroy() && adMobGenConfiguration != null) {
            // Without a successful SDK init loadAd returns false before any handler is created,
            // leaving the fields as they were.
            if (!SdkInitManager.getInstance().isInitSuccess()) {
                Log.i("ADMobGen_Inner_Log", adMobGenConfiguration.getSdkName() + " Interstitial ad load failed because of init not success");
                return false;
            }
            String fullScreenVodAdId = adMobGenConfiguration.getFullScreenVideoId(adMobGenAd.getAdIndex());
            videoHandler = new MTGInterstitialVideoHandler(adMobGenAd.getActivity(), fullScreenVodAdId);
            videoHandler.playVideoMute(2);
            // The wrapper is registered before load() so it is in place for the load results.
            videoListener = new FullScreenVodListenerWrapper(videoHandler, simpleADMobGenFullScreenVodAdListener);
            videoHandler.setInterstitialVideoListener(videoListener);
            videoHandler.load();
            return true;
        }
        return false;
    }

    @Override
    public void destroyAd() {
        // Each step is null-guarded, so calling destroyAd twice or before any load does nothing.
        if (videoListener != null) {
            videoListener.destroy();
            videoListener = null;
        }
        if (videoHandler != null) {
            videoHandler.setRewardVideoListener(null);
            videoHandler = null;
        }
    }
}
