package com.baidu.mobads;

/**
 * Stand-in for the Baidu ad SDK's banner listener: told when an {@link AdView} is ready, shown,
 * clicked or closed.
 */
public interface AdViewListener {
    void onAdReady(AdView adView);

    void onAdShow();

    void onAdClick();

    void onAdClose();
}
