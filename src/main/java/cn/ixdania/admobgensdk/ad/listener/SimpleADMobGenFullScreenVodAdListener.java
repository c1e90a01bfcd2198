/*
 * Adapters call these methods directly; because every body is empty, a slot whose app overrides
 * nothing still runs without error and reports nothing.
 */
package cn.ixdania.admobgensdk.ad.listener;

/**
 * The app's listener of a full-screen video slot, which plays its video as soon as it is loaded.
 * Every method does nothing; the app overrides the ones it needs.
 */
public class SimpleADMobGenFullScreenVodAdListener {

    public void onADReceiv() {
    }

    public void onADExposure() {
    }

    /** @param completed whether the video was watched to the end */
    public void onADClose(boolean completed) {
    }

    public void onADFailed(String error) {
    }
}
