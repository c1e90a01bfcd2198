/*
 * Adapts Mintegral full-screen video callbacks to the app's listener: a successful load is
 * reported and then played at once through the handler, a failed load becomes failure, showing
 * becomes exposure, and closing passes on whether the video was watched to the end.
 */
package cn.ixdania.admobgensdk.mobvsita.listener;

import cn.ixdania.admobgensdk.ad.listener.SimpleADMobGenFullScreenVodAdListener;

import com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener;
import com.mintegral.msdk.interstitialvideo.out.MTGInterstitialVideoHandler;

/**
 * Plays a Mintegral full-screen video as soon as it is loaded and passes its events to the app's
 * listener, until destroyed.
 */
public class FullScreenVodListenerWrapper implements InterstitialVideoListener {

    private final MTGInterstitialVideoHandler handler;
    private SimpleADMobGenFullScreenVodAdListener listener;

    public FullScreenVodListenerWrapper(MTGInterstitialVideoHandler handler, SimpleADMobGenFullScreenVodAdListener listener) {
        this.handler = handler;
        this.listener = listener;
    }

    @Override
    public void onVideoLoadSuccess(String unitId) {
        // Show is called only while the listener is set, so a video that loads after destroy() is
        // never played.
        if (listener != null) {
            listener.onADReceiv();
            handler.show();
        }
    }

    @Override
    public void onVideoLoadFail(String message) {
        if (listener != null) {
            listener.onADFailed(message);
        }
    }

    @Override
    public void onAdShow() {
        if (listener != null) {
            listener.onADExposure();
        }
    }

    @Override
    public void onAdClose(boolean completed) {
        if (listener != null) {
            listener.onADClose(completed);
        }
    }

    public void destroy() {
        listener = null;
    }
}
