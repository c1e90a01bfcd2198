package com.baidu.mobads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the Baidu ad SDK's splash ad. No ad network is here, so the splash is an empty view
 * put into the container: it reports being shown, each tap as a click, and is dismissed after
 * five seconds or when destroyed.
 */
public class SplashAd {
    /** How long the splash stays up. */
    private static final long SHOW_MILLIS = 5000;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final ViewGroup container;
    private SplashAdListener listener;
    private View adView;

    public SplashAd(Context context, ViewGroup container, SplashAdListener listener, String adPlaceId) {
        this.container = container;
        this.listener = listener;
        main.post(() -> {
            if (this.listener == null) {
                return;
            }
            adView = new View(context);
            adView.setOnClickListener(v -> {
                if (this.listener != null) {
                    this.listener.onAdClick();
                }
            });
            container.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            this.listener.onAdPresent();
            // Shows an empty view and dismisses it after a fixed five seconds, whereas the Baidu
            // SDK fetches a splash ad before presenting it.
            main.postDelayed(this::dismiss, SHOW_MILLIS);
        });
    }

    private void dismiss() {
        if (listener != null) {
            SplashAdListener dismissed = listener;
            destroy();
            dismissed.onAdDismissed();
        }
    }

    public void destroy() {
        listener = null;
        main.removeCallbacksAndMessages(null);
        if (adView != null) {
            container.removeView(adView);
            adView = null;
        }
    }
}
