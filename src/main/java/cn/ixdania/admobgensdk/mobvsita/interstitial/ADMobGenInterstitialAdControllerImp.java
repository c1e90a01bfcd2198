/*
 * Preloads a Mintegral interstitial for the configured interstitial id and relays its events
 * through an InterstitialListenerWrapper to the caller's listener. Each loadAd replaces both
 * fields, so only the latest handler and wrapper are held; destroyAd destroys that wrapper and
 * unhooks and drops the handler.
 */
package cn.ixdania.admobgensdk.mobvsita.interstitial;

import android.util.Log;

import cn.ixdania.admobgensdk.ad.IADMobGenAd;
import cn.ixdania.admobgensdk.ad.listener.ADMobGenInterstitialAdListener;
import cn.ixdania.admobgensdk.entity.IADMobGenConfiguration;
import cn.ixdania.admobgensdk.entity.IADMobGenInterstitialAdController;
import cn.ixdania.admobgensdk.mobvsita.SdkInitManager;
import cn.ixdania.admobgensdk.mobvsita.listener.InterstitialListenerWrapper;

import com.mintegral.msdk.out.MTGInterstitialHandler;

import java.util.HashMap;

public class ADMobGenInterstitialAdControllerImp implements IADMobGenInterstitialAdController {

    private InterstitialListenerWrapper interstitialListener;

    private MTGInterstitialHandler interstitialHandler;

    @Override
    public boolean loadAd(IADMobGenAd adMobGenAd, IADMobGenConfiguration adMobGenConfiguration, ADMobGenInterstitialAdListener adMobGenInterstitialAdListener) {
        if (adMobGenAd != null && !adMobGenAd.isDestroy() && adMobGenConfiguration != null) {
            // Without a successful SDK init loadAd returns false and the fields keep their
            // previous values.
            if (!SdkInitManager.getInstance().isInitSuccess()) {
                Log.i("ADMobGen_Inner_Log", adMobGenConfiguration.getSdkName() + " Interstitial ad load failed because of init not success");
                return false;
            }
            String interstitialAdId = adMobGenConfiguration.getInterstitialId(adMobGenAd.getAdIndex());
            // The SDK handler takes its configuration as a map, with the interstitial id stored
            // under unit_id.
            HashMap<String, Object> properties = new HashMap<String, Object>();
            properties.put("unit_id", interstitialAdId);
            interstitialHandler = new MTGInterstitialHandler(adMobGenAd.getActivity(), properties);
            interstitialListener = new InterstitialListenerWrapper(interstitialHandler, adMobGenInterstitialAdListener);
            interstitialHandler.setInterstitialListener(interstitialListener);
            interstitialHandler.preload();
            return true;
        }
        return false;
    }

    @Override
    public void destroyAd() {
        // Any exception during teardown is printed and swallowed, so destroyAd does not pass it on
        // to the caller.
        try {
            if (interstitialListener != null) {
                interstitialListener.destroy();
                interstitialListener = null;
            }
            if (interstitialHandler != null) {
                interstitialHandler.setInterstitialListener(null);
                interstitialHandler = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
