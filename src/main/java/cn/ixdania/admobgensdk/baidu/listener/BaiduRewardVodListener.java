/*
 * Forwards Baidu reward video events to the app and delivers the BaiduRewardVodAd at most once.
 * The loaded flag is set either by onAdLoaded itself or, through markLoaded, by whoever already
 * delivered the video, so a late load report does not deliver it again.
 */
package cn.ixdania.admobgensdk.baidu.listener;

import cn.ixdania.admobgensdk.baidu.ad.BaiduRewardVodAd;
import cn.ixdania.admobgensdk.entity.IADMobGenRewardVodAdCallBack;

import com.baidu.mobads.rewardvideo.RewardVideoAd;

/**
 * Passes a Baidu reward video's events to the app's callback, until released. The video is handed
 * over once, whether its load is reported here or was already done when loading began.
 */
public class BaiduRewardVodListener implements RewardVideoAd.RewardVideoAdListener {

    private IADMobGenRewardVodAdCallBack callBack;
    private final BaiduRewardVodAd rewardVodAd;
    private boolean loaded;

    public BaiduRewardVodListener(IADMobGenRewardVodAdCallBack callBack, BaiduRewardVodAd rewardVodAd) {
        this.callBack = callBack;
        this.rewardVodAd = rewardVodAd;
    }

    /** The video was handed to the app already. */
    public void markLoaded() {
        loaded = true;
    }

    @Override
    public void onAdLoaded() {
        // After release the callback is null, so a load report then neither delivers the video nor
        // sets loaded.
        if (callBack != null && !loaded) {
            loaded = true;
            callBack.onADReceiv(rewardVodAd);
        }
    }

    @Override
    public void onAdShow() {
        if (callBack != null) {
            callBack.onADExposure();
        }
    }

    @Override
    public void onAdClose() {
        if (callBack != null) {
            callBack.onADClose();
        }
    }

    public void release() {
        callBack = null;
    }
}
