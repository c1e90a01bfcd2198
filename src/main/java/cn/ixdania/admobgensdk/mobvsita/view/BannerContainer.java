/*
 * Refreshes the Mintegral banner of a slot on a timer: after bindAd() sets the ad, configuration,
 * listener and interval, attaching the view starts a cycle in which the controller loads a new
 * banner each interval, detaching stops it and release() ends it.
 */
package cn.ixdania.admobgensdk.mobvsita.view;

import android.content.Context;
import android.widget.RelativeLayout;

import cn.ixdania.admobgensdk.ad.IADMobGenAd;
import cn.ixdania.admobgensdk.ad.listener.ADMobGenBannerAdListener;
import cn.ixdania.admobgensdk.entity.IADMobGenConfiguration;
import cn.ixdania.admobgensdk.mobvsita.banner.ADMobGenBannerAdControllerImp;

/**
 * Holds the Mintegral banner of a slot and, while on screen, has the controller load a new one
 * every refresh time.
 */
public class BannerContainer extends RelativeLayout {

    private final ADMobGenBannerAdControllerImp controller;
    private IADMobGenAd ad;
    private IADMobGenConfiguration configuration;
    private ADMobGenBannerAdListener listener;
    private int refreshSeconds;

    /**
     * Reposts itself only while the ad is set and loadBanner returns true, so a false result or
     * release() stops the cycle.
     */
    private final Runnable refresh = new Runnable() {
        @Override
        public void run() {
            if (ad != null && controller.loadBanner(ad, configuration, listener)) {
                // The interval is multiplied in long arithmetic: 15 seconds gives a 15000 ms
                // delay.
                postDelayed(this, refreshSeconds * 1000L);
            }
        }
    };

    public BannerContainer(Context context, ADMobGenBannerAdControllerImp controller) {
        super(context);
        this.controller = controller;
    }

    /** @param refreshSeconds 0 or less: the first banner stays */
    public void bindAd(IADMobGenAd ad, IADMobGenConfiguration configuration, int refreshSeconds, ADMobGenBannerAdListener listener) {
        this.ad = ad;
        this.configuration = configuration;
        this.refreshSeconds = refreshSeconds;
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Every attach starts a new wait of a full interval; before bindAd() the interval is 0 and
        // nothing is scheduled.
        if (refreshSeconds > 0) {
            postDelayed(refresh, refreshSeconds * 1000L);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing before the super call stops reloads while the view is off screen.
        removeCallbacks(refresh);
        super.onDetachedFromWindow();
    }

    public void release() {
        removeCallbacks(refresh);
        ad = null;
        configuration = null;
        listener = null;
    }
}
