package com.mintegral.msdk.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

/**
 * Stand-in for the Mintegral ad SDK's interstitial. No ad network is here, so the ad has no
 * content: {@link #preload()} makes it ready once the SDK was started, and {@link #show()}
 * reports it shown, then closed once the main thread comes back to it.
 */
public class MTGInterstitialHandler {
    private final Handler main = new Handler(Looper.getMainLooper());
    private InterstitialListener listener;
    private boolean ready;

    public MTGInterstitialHandler(Context context, Map<String, Object> properties) {
    }

    public void setInterstitialListener(InterstitialListener listener) {
        this.listener = listener;
    }

    public void preload() {
        main.post(() -> {
            if (listener == null) {
                return;
            }
            if (MIntegralSDKFactory.isStarted()) {
                ready = true;
                listener.onInterstitialLoadSuccess();
            } else {
                listener.onInterstitialLoadFail("SDK not started");
            }
        });
    }

    public void show() {
        if (!ready || listener == null) {
            return;
        }
        ready = false;
        listener.onInterstitialShowSuccess();
        main.post(() -> {
            if (listener != null) {
                listener.onInterstitialClosed();
            }
        });
    }
}
