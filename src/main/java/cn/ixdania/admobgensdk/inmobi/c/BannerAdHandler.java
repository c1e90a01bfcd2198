/*
 * Takes an InMobi native load for a banner slot and lays its primary view into the banner
 * container, at the container's width and the configured height. Impressions and clicks go on to
 * the app's listener. destroy nulls the listener, after which loads and events are dropped.
 */
package cn.ixdania.admobgensdk.inmobi.c;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.ixdania.admobgensdk.ad.IADMobGenAd;
import cn.ixdania.admobgensdk.ad.listener.ADMobGenBannerAdListener;
import cn.ixdania.admobgensdk.inmobi.d.BannerContainer;

import com.inmobi.ads.InMobiNative;

/**
 * Puts a loaded InMobi native ad into the banner container, at the slot's height, and passes its
 * events to the app's banner listener, until destroyed.
 */
public class BannerAdHandler implements InMobiNative.NativeAdListener {

    private final IADMobGenAd ad;
    private final BannerContainer container;
    private final int bannerHeight;
    private ADMobGenBannerAdListener listener;

    public BannerAdHandler(IADMobGenAd ad, BannerContainer container, int bannerHeight, ADMobGenBannerAdListener listener) {
        this.ad = ad;
        this.container = container;
        this.bannerHeight = bannerHeight;
        this.listener = listener;
    }

    @Override
    public void onAdLoadSucceeded(InMobiNative nativeAd) {
        // Skipped after destroy, or once the slot's activity is finishing, so no view is added to
        // a closing screen.
        if (listener == null || ad.isDestroy()) {
            return;
        }
        // Before the first layout pass the container's width is 0, so the screen width is used;
        // for example, a 1080-pixel-wide screen gives a 1080-pixel-wide ad.
        int width = container.getWidth() > 0 ? container.getWidth()
                : container.getResources().getDisplayMetrics().widthPixels;
        View view = nativeAd.getPrimaryView(container, width);
        listener.onADReceiv();
        container.removeAllViews();
        // A height of 0 or less means none was set, and the view wraps its own height.
        container.addView(view, new RelativeLayout.LayoutParams(width,
                bannerHeight > 0 ? bannerHeight : ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onAdImpressed(InMobiNative nativeAd) {
        if (listener != null) {
            listener.onADExposure();
        }
    }

    @Override
    public void onAdClicked(InMobiNative nativeAd) {
        if (listener != null) {
            listener.onADClick();
        }
    }

    public void destroy() {
        listener = null;
    }
}
