/*
 * These are the callbacks for a splash slot; the Baidu adapter fires onADReceiv and onADExposure
 * together on presentation, and the admobile one fires them separately.
 */
package cn.ixdania.admobgensdk.ad.listener;

/**
 * The app's listener of a splash slot: told when its ad arrived, was seen, clicked or closed (the
 * app may go on then), or could not be had (the app goes on at once).
 */
public interface ADMobGenSplashAdListener {

    void onADReceiv();

    void onADExposure();

    void onADClick();

    void onADClose();

    void onADFailed(String error);
}
