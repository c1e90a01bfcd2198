package com.inmobi.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the InMobi SDK's interstitial (and rewarded) ad. No ad network is here, so the ad
 * has no content: {@link #load()} makes it ready, and {@link #show()} reports it displayed, then
 * dismissed once the main thread comes back to it.
 */
public class InMobiInterstitial {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final InterstitialAdListener listener;
    private boolean ready;

    public InMobiInterstitial(Context context, long placementId, InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        main.post(() -> {
            ready = true;
            listener.onAdLoadSucceeded(this);
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        if (!ready) {
            return;
        }
        ready = false;
        listener.onAdDisplayed(this);
        main.post(() -> listener.onAdDismissed(this));
    }

    /** Told when the ad is loaded, displayed and dismissed. */
    public interface InterstitialAdListener {
        void onAdLoadSucceeded(InMobiInterstitial ad);

        void onAdDisplayed(InMobiInterstitial ad);

        void onAdDismissed(InMobiInterstitial ad);
    }
}
