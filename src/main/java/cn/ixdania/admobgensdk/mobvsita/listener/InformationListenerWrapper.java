/*
 * Adapts Mintegral native-ad callbacks to the app's feed callback: the first campaign of a load
 * becomes an MtgCampaignAd handed to the callback, and its exposure and the handler's clicks are
 * passed on. A null or empty list is reported as a failure with a fixed message.
 */
package cn.ixdania.admobgensdk.mobvsita.listener;

import cn.ixdania.admobgensdk.common.ADMobGenSDK;
import cn.ixdania.admobgensdk.entity.IADMobGenInformationAdCallBack;
import cn.ixdania.admobgensdk.mobvsita.MtgCampaignAd;

import com.mintegral.msdk.out.Campaign;
import com.mintegral.msdk.out.MtgNativeHandler;
import com.mintegral.msdk.out.NativeListener;

import java.util.List;

/**
 * Hands the first loaded Mintegral ad, as a feed ad, to the app's feed callback and passes on its
 * exposure and clicks.
 */
public class InformationListenerWrapper implements NativeListener.NativeAdListener, MtgCampaignAd.ExposureListener {

    private final MtgNativeHandler handler;
    private final IADMobGenInformationAdCallBack callBack;
    /**
     * The last ad handed out, kept so clicks, which arrive with only a Campaign, report the same
     * object the app received.
     */
    private MtgCampaignAd information;

    public InformationListenerWrapper(MtgNativeHandler handler, IADMobGenInformationAdCallBack callBack) {
        this.handler = handler;
        this.callBack = callBack;
    }

    @Override
    public void onAdLoaded(List<Campaign> campaigns) {
        if (callBack == null) {
            return;
        }
        if (campaigns == null || campaigns.isEmpty()) {
            callBack.onADFailed("Mintegral信息流广告无填充");
            return;
        }
        // Built with the SDK's own context rather than an activity; only the first campaign is
        // used, and a later load replaces the kept ad.
        information = new MtgCampaignAd(ADMobGenSDK.instance().getAdMobSdkContext(), handler, campaigns.get(0), this);
        callBack.onADReceiv(information);
    }

    @Override
    public void onAdLoadError(String message) {
        if (callBack != null) {
            callBack.onADFailed(message);
        }
    }

    @Override
    public void onExposure(MtgCampaignAd ad) {
        if (callBack != null) {
            callBack.onADExposure(ad);
        }
    }

    @Override
    public void onAdClick(Campaign campaign) {
        // Any click goes to the one kept ad; a click before any load is dropped.
        if (callBack != null && information != null) {
            callBack.onADClick(information);
        }
    }
}
