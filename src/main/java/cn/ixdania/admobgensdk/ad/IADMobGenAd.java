/*
 * Describes an ad slot to the platform adapters, which read its screen, configured index, target
 * container and exposure delay to load and place an ad.
 */
package cn.ixdania.admobgensdk.ad;

import android.app.Activity;

/**
 * An ad slot of the ADMobGen SDK as the platform adapters see it: the screen it is on, which of
 * the app's configured ads it shows, and whether it was destroyed.
 */
public interface IADMobGenAd {

    /**
     * The admobile splash and InMobi banner handlers check this before showing a loaded ad, so a
     * late load never reaches a closed screen.
     */
    boolean isDestroy();

    Activity getActivity();

    /** Which of the configured ids of its kind the slot shows. */
    int getAdIndex();

    /** What the slot puts its ad into (a {@link android.view.ViewGroup} for banners); may be null. */
    Object getParam();

    /** For feed ads: which id list of the slot's index to use (information or native). */
    int getInformationOrNativeType();

    /** Milliseconds an ad must be on screen before it counts as seen. */
    long getExposureDelay();
}
