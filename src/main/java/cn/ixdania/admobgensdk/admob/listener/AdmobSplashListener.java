/*
 * Connects an admobile splash load to the slot. When the ad loads, the app is told it arrived, and
 * the container then shows it with its skip label and timer. Exposure, click and close pass
 * straight through to the app. After release, or once the slot is destroyed, a late load is
 * dropped.
 */
package cn.ixdania.admobgensdk.admob.listener;

import admsdk.library.ad.IAdmobileAd;
import admsdk.library.ad.IAdmobileAdListener;

import cn.ixdania.admobgensdk.ad.IADMobGenAd;
import cn.ixdania.admobgensdk.ad.listener.ADMobGenSplashAdListener;
import cn.ixdania.admobgensdk.admob.view.AdmobSplashContainer;

/**
 * Shows a loaded admobile splash in the slot's container and passes its events to the app's
 * splash listener, until released.
 */
public class AdmobSplashListener implements IAdmobileAdListener {

    private final IADMobGenAd ad;
    private final AdmobSplashContainer container;
    private ADMobGenSplashAdListener listener;

    public AdmobSplashListener(IADMobGenAd ad, AdmobSplashContainer container, ADMobGenSplashAdListener listener) {
        this.ad = ad;
        this.container = container;
        this.listener = listener;
    }

    @Override
    public void onAdLoaded(IAdmobileAd splash) {
        // A load that finishes after release, or after the activity began finishing, is dropped,
        // so no ad view is added to a closing screen.
        if (listener == null || ad.isDestroy()) {
            return;
        }
        listener.onADReceiv();
        container.show(splash);
    }

    @Override
    public void onAdExposure() {
        if (listener != null) {
            listener.onADExposure();
        }
    }

    @Override
    public void onAdClick() {
        if (listener != null) {
            listener.onADClick();
        }
    }

    @Override
    public void onAdClose() {
        if (listener != null) {
            listener.onADClose();
        }
    }

    public void release() {
        listener = null;
    }
}
