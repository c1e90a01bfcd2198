/*
 * Forwards a Baidu banner view's ready, show, click and close events to the app's listener one to
 * one; release nulls the listener.
 */
package cn.ixdania.admobgensdk.baidu.listener;

import cn.ixdania.admobgensdk.ad.listener.ADMobGenBannerAdListener;

import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;

/**
 * Passes a Baidu banner's events to the app's banner listener, until released.
 */
public class BaiduBannerListener implements AdViewListener {

    private ADMobGenBannerAdListener listener;

    public BaiduBannerListener(ADMobGenBannerAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdReady(AdView adView) {
        // Each forwarder checks for null, so an event arriving after release is ignored instead of
        // throwing.
        if (listener != null) {
            listener.onADReceiv();
        }
    }

    @Override
    public void onAdShow() {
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
