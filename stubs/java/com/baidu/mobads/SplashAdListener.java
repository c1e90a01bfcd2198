package com.baidu.mobads;

/**
 * Stand-in for the Baidu ad SDK's splash listener: told when a {@link SplashAd} is shown,
 * clicked or dismissed.
 */
public interface SplashAdListener {
    void onAdPresent();

    void onAdClick();

    void onAdDismissed();
}
