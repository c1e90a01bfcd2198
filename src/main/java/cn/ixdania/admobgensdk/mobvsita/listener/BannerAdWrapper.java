/*
 * Adapts Mintegral native-ad callbacks to the app's banner listener: the first campaign of a load
 * becomes an MtgCampaignAd whose view fills the banner container, replacing what was shown.
 * Exposure comes from that wrapper when its view is attached, clicks from the native handler it
 * was registered with. When closeable, the close view sits at the top right and a tap on it
 * empties the container and reports close.
 */
package cn.ixdania.admobgensdk.mobvsita.listener;

import android.view.View;
import android.widget.RelativeLayout;

import cn.ixdania.admobgensdk.ad.IADMobGenAd;
import cn.ixdania.admobgensdk.ad.listener.ADMobGenBannerAdListener;
import cn.ixdania.admobgensdk.mobvsita.MtgCampaignAd;
import cn.ixdania.admobgensdk.mobvsita.view.BannerContainer;

import com.mintegral.msdk.out.Campaign;
import com.mintegral.msdk.out.MtgNativeHandler;
import com.mintegral.msdk.out.NativeListener;

import java.util.List;

/**
 * Puts the first loaded Mintegral ad into the banner container and passes its events to the
 * app's banner listener, until destroyed. A closeable banner also shows the close view, whose tap
 * takes the banner away.
 */
public class BannerAdWrapper implements NativeListener.NativeAdListener, MtgCampaignAd.ExposureListener {

    private final IADMobGenAd ad;
    private final boolean closeable;
    private final View closeView;
    private final BannerContainer container;
    private final MtgNativeHandler handler;
    private ADMobGenBannerAdListener listener;

    public BannerAdWrapper(IADMobGenAd ad, boolean closeable, View closeView, BannerContainer container,
                           MtgNativeHandler handler, ADMobGenBannerAdListener listener) {
        this.ad = ad;
        this.closeable = closeable;
        this.closeView = closeView;
        this.container = container;
        this.handler = handler;
        this.listener = listener;
    }

    @Override
    public void onAdLoaded(List<Campaign> campaigns) {
        // Loads that finish after destroy() or after the ad was destroyed are dropped without any
        // report.
        if (listener == null || ad.isDestroy()) {
            return;
        }
        // A null or empty list counts as no fill and is reported as a failure with a fixed
        // message.
        if (campaigns == null || campaigns.isEmpty()) {
            listener.onADFailed("Mintegral banner广告无填充");
            return;
        }
        // Only the first campaign is used; the rest are ignored.
        MtgCampaignAd banner = new MtgCampaignAd(ad.getActivity(), handler, campaigns.get(0), this);
        listener.onADReceiv();
        // Clearing first replaces the previous banner on a refresh and detaches the close view, so
        // it can be added again without already having a parent.
        container.removeAllViews();
        container.addView(banner.getInformationAdView(), new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        if (closeable && closeView != null) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            // Added after the banner view, the close view is drawn on top of it.
            container.addView(closeView, params);
            closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This also removes the close view; close is reported only if destroy() has
                    // not run.
                    container.removeAllViews();
                    if (listener != null) {
                        listener.onADClose();
                    }
                }
            });
        }
    }

    @Override
    public void onAdLoadError(String message) {
        if (listener != null) {
            listener.onADFailed(message);
        }
    }

    @Override
    public void onExposure(MtgCampaignAd campaignAd) {
        if (listener != null) {
            listener.onADExposure();
        }
    }

    @Override
    public void onAdClick(Campaign campaign) {
        if (listener != null) {
            listener.onADClick();
        }
    }

    public void destroy() {
        // Only the listener is dropped; views already in the container stay.
        listener = null;
    }
}
