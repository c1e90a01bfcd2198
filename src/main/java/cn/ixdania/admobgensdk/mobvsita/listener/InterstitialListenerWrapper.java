/*
 * Adapts Mintegral interstitial callbacks to the app's listener: a successful load is reported and
 * the ad shown at once through the handler, a failed load becomes failure, showing becomes
 * exposure and closing becomes close.
 */
package cn.ixdania.admobgensdk.mobvsita.listener;

import cn.ixdania.admobgensdk.ad.listener.ADMobGenInterstitialAdListener;

import com.mintegral.msdk.out.InterstitialListener;
import com.mintegral.msdk.out.MTGInterstitialHandler;

/**
 * Shows a Mintegral interstitial as soon as it is loaded and passes its events to the app's
 * listener, until destroyed.
 */
public class InterstitialListenerWrapper implements InterstitialListener {

    private final MTGInterstitialHandler handler;
    private ADMobGenInterstitialAdListener listener;

    public InterstitialListenerWrapper(MTGInterstitialHandler handler, ADMobGenInterstitialAdListener listener) {
        this.handler = handler;
        this.listener = listener;
    }

    @Override
    public void onInterstitialLoadSuccess() {
        // Show is called only while the listener is set, so an ad that loads after destroy() is
        // never shown.
        if (listener != null) {
            listener.onADReceiv();
            handler.show();
        }
    }

    @Override
    public void onInterstitialLoadFail(String message) {
        if (listener != null) {
            listener.onADFailed(message);
        }
    }

    @Override
    public void onInterstitialShowSuccess() {
        if (listener != null) {
            listener.onADExposure();
        }
    }

    @Override
    public void onInterstitialClosed() {
        if (listener != null) {
            listener.onADClose();
        }
    }

    public void destroy() {
        listener = null;
    }
}
