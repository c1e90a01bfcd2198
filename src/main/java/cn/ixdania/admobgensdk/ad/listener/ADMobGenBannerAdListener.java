/*
 * These are the callbacks a banner adapter forwards to; the Baidu banner adapter maps its ready,
 * show, click and close events onto them one to one.
 */
package cn.ixdania.admobgensdk.ad.listener;

/**
 * The app's listener of a banner slot: told when its ad arrived, was seen, clicked or closed,
 * or could not be had.
 */
public interface ADMobGenBannerAdListener {

    void onADReceiv();

    void onADExposure();

    void onADClick();

    void onADClose();

    void onADFailed(String error);
}
