/*
 * Turns a loaded InMobi native ad into a splash: its view is placed, centred, in the app's
 * container, receipt is reported, and after SHOW_MILLIS close is reported on the main thread.
 * Impressions and clicks go to the listener; destroy() drops the listener and cancels the pending
 * close.
 */
package cn.ixdania.admobgensdk.inmobi.c;

import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

import cn.ixdania.admobgensdk.ad.IADMobGenAd;
import cn.ixdania.admobgensdk.ad.listener.ADMobGenSplashAdListener;
import cn.ixdania.admobgensdk.inmobi.a.SplashParams;

import com.inmobi.ads.InMobiNative;

/**
 * Shows a loaded InMobi native ad as the splash, at the splash's size, for five seconds, and
 * passes its events to the app's splash listener, until destroyed.
 */
public class SplashAdHandler implements InMobiNative.NativeAdListener {

    private static final long SHOW_MILLIS = 5000;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final IADMobGenAd ad;
    private final RelativeLayout container;
    private final SplashParams params;
    private ADMobGenSplashAdListener listener;

    public SplashAdHandler(IADMobGenAd ad, RelativeLayout container, SplashParams params, ADMobGenSplashAdListener listener) {
        this.ad = ad;
        this.container = container;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public void onAdLoadSucceeded(InMobiNative nativeAd) {
        if (listener == null || ad.isDestroy()) {
            return;
        }
        // The SplashParams sizes are cut to whole pixels, so 1080.6 by 1920.9 gives a 1080 by 1920
        // box; the view is built at that width.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) params.getWidth(), (int) params.getHeight());
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        listener.onADReceiv();
        container.addView(nativeAd.getPrimaryView(container, (int) params.getWidth()), layoutParams);
        // Posted to the main looper so close runs on the UI thread; the listener is checked again
        // because destroy() may have run meanwhile.
        main.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onADClose();
                }
            }
        }, SHOW_MILLIS);
    }

    @Override
    public void onAdImpressed(InMobiNative nativeAd) {
        if (listener != null) {
            listener.onADExposure();
        }
    }

    @Override
    public void onAdClicked(InMobiNative nativeAd) {
        if (listener != null) {
            listener.onADClick();
        }
    }

    public void destroy() {
        listener = null;
        // Removing every pending message cancels the scheduled close, so nothing is reported once
        // destroyed.
        main.removeCallbacksAndMessages(null);
    }
}
