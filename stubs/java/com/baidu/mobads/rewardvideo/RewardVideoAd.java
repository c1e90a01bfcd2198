package com.baidu.mobads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Baidu ad SDK's rewarded video. No ad network is here, so the video has no
 * content: {@link #load()} makes it ready once the main thread comes back to it, and {@link #show()} reports it shown, then closed
 * once the main thread comes back to it.
 */
public class RewardVideoAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final RewardVideoAdListener listener;
    private boolean ready;

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        main.post(() -> {
            ready = true;
            listener.onAdLoaded();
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
        listener.onAdShow();
        // Closes once the main thread comes back to it, with no video played, whereas the Baidu
        // SDK plays the video before reporting close.
        main.post(listener::onAdClose);
    }

    /** Told when the video is loaded, shown and closed. */
    public interface RewardVideoAdListener {
        void onAdLoaded();

        void onAdShow();

        void onAdClose();
    }
}
