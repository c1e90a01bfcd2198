package com.mintegral.msdk.interstitialvideo.out;

/**
 * Stand-in for the Mintegral ad SDK's full-screen video listener: told when the video is loaded,
 * fails to load, is shown and is closed.
 */
public interface InterstitialVideoListener {
    void onVideoLoadSuccess(String unitId);

    void onVideoLoadFail(String message);

    void onAdShow();

    void onAdClose(boolean completed);
}
