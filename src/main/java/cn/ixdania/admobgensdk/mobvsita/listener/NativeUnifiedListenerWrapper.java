/*
 * Adapts Mintegral native-ad callbacks to the app's native template listener: every campaign of a
 * load is wrapped as an MtgCampaignAd and the whole list handed over, exposures come from each
 * wrapper, and clicks are matched back to their wrapper by the Campaign object.
 */
package cn.ixdania.admobgensdk.mobvsita.listener;

import cn.ixdania.admobgensdk.ad.IADMobGenAd;
import cn.ixdania.admobgensdk.ad.listener.ADMobGenNativeUnifiedListener;
import cn.ixdania.admobgensdk.entity.IADMobGenInformation;
import cn.ixdania.admobgensdk.mobvsita.MtgCampaignAd;

import com.mintegral.msdk.out.Campaign;
import com.mintegral.msdk.out.MtgNativeHandler;
import com.mintegral.msdk.out.NativeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands all loaded Mintegral ads to the app's native template listener and passes on their
 * exposure and clicks, until destroyed.
 */
public class NativeUnifiedListenerWrapper implements NativeListener.NativeAdListener, MtgCampaignAd.ExposureListener {

    private final MtgNativeHandler handler;
    private final IADMobGenAd ad;
    private ADMobGenNativeUnifiedListener listener;
    /**
     * Every wrapper handed out, searched on each click; destroy() empties it.
     */
    private final List<MtgCampaignAd> ads = new ArrayList<>();

    public NativeUnifiedListenerWrapper(MtgNativeHandler handler, IADMobGenAd ad, ADMobGenNativeUnifiedListener listener) {
        this.handler = handler;
        this.ad = ad;
        this.listener = listener;
    }

    @Override
    public void onAdLoaded(List<Campaign> campaigns) {
        if (listener == null || ad.isDestroy()) {
            return;
        }
        if (campaigns == null || campaigns.isEmpty()) {
            listener.onADFailed("Mintegral原生模板广告无填充");
            return;
        }
        for (Campaign campaign : campaigns) {
            // Each wrapper gets this object as its exposure listener, so each reports its own
            // exposure.
            ads.add(new MtgCampaignAd(ad.getActivity(), handler, campaign, this));
        }
        // The app gets a copy, so clearing the list on destroy() does not change the list it
        // holds.
        listener.onADReceiv(new ArrayList<IADMobGenInformation>(ads));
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
            listener.onADExposure(campaignAd);
        }
    }

    @Override
    public void onAdClick(Campaign campaign) {
        if (listener == null) {
            return;
        }
        // The loop does not stop at a match: every wrapper made from that same Campaign object
        // gets a click.
        for (MtgCampaignAd campaignAd : ads) {
            if (campaignAd.isOf(campaign)) {
                listener.onADClick(campaignAd);
            }
        }
    }

    public void destroy() {
        listener = null;
        ads.clear();
    }
}
