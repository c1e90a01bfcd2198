package com.mintegral.msdk.interstitialvideo.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Mintegral ad SDK's full-screen video. No ad network is here, so the video has
 * no content: {@link #load()} makes it ready, and {@link #show()} reports it shown, then closed
 * as watched to the end once the main thread comes back to it.
 */
public class MTGInterstitialVideoHandler {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String unitId;
    private InterstitialVideoListener listener;
    private boolean ready;

    public MTGInterstitialVideoHandler(Context context, String unitId) {
        this.unitId = unitId;
    }

    /** Whether the video plays muted; there is no sound here either way. */
    public void playVideoMute(int muteMode) {
    }

    public void setInterstitialVideoListener(InterstitialVideoListener listener) {
        this.listener = listener;
    }

    /** The same listener as {@link #setInterstitialVideoListener}, under the SDK's older name. */
    public void setRewardVideoListener(InterstitialVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        main.post(() -> {
            if (listener != null) {
                ready = true;
                listener.onVideoLoadSuccess(unitId);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        if (!ready || listener == null) {
            return;
        }
        ready = false;
        listener.onAdShow();
        main.post(() -> {
            if (listener != null) {
                listener.onAdClose(true);
            }
        });
    }
}
