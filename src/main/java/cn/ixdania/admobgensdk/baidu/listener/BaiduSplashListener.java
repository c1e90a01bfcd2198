/*
 * Forwards a Baidu splash's present, click and dismiss events to the app's splash listener, and
 * reports presentation as both arrival and exposure.
 */
package cn.ixdania.admobgensdk.baidu.listener;

import cn.ixdania.admobgensdk.ad.listener.ADMobGenSplashAdListener;

import com.baidu.mobads.SplashAdListener;

/**
 * Passes a Baidu splash's events to the app's splash listener, until released. A splash that is
 * presented has arrived and is seen at once.
 */
public class BaiduSplashListener implements SplashAdListener {

    private ADMobGenSplashAdListener listener;

    public BaiduSplashListener(ADMobGenSplashAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdPresent() {
        if (listener != null) {
            // Arrival is called before exposure, so a listener that prepares on arrival has done
            // so before the ad counts as seen.
            listener.onADReceiv();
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
    public void onAdDismissed() {
        if (listener != null) {
            listener.onADClose();
        }
    }

    public void release() {
        listener = null;
    }
}
