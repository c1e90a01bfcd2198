/*
 * Adapts InMobi rewarded-ad callbacks: the loaded ad is kept and this object is handed to the
 * app's callback, which calls showRewardVod when it wants the ad played; display and dismissal
 * become exposure and close.
 */
package cn.ixdania.admobgensdk.inmobi.c;

import android.app.Activity;

import cn.ixdania.admobgensdk.entity.IADMobGenRewardVod;
import cn.ixdania.admobgensdk.entity.IADMobGenRewardVodAdCallBack;

import com.inmobi.ads.InMobiInterstitial;

/**
 * Hands a loaded InMobi rewarded ad to the app's callback, to show when it chooses, and passes on
 * its events, until destroyed.
 */
public class RewardVodAdHandler implements InMobiInterstitial.InterstitialAdListener, IADMobGenRewardVod {

    private IADMobGenRewardVodAdCallBack callBack;
    private InMobiInterstitial rewardVod;

    public RewardVodAdHandler(IADMobGenRewardVodAdCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onAdLoadSucceeded(InMobiInterstitial ad) {
        // Kept even when the callback is gone, so showRewardVod works whenever a load has
        // succeeded and destroy() has not run.
        rewardVod = ad;
        if (callBack != null) {
            callBack.onADReceiv(this);
        }
    }

    /** InMobi plays the ad on its own screen; nothing happens once destroyed. */
    @Override
    public void showRewardVod(Activity activity) {
        if (rewardVod != null) {
            rewardVod.show();
        }
    }

    @Override
    public void onAdDisplayed(InMobiInterstitial ad) {
        if (callBack != null) {
            callBack.onADExposure();
        }
    }

    @Override
    public void onAdDismissed(InMobiInterstitial ad) {
        if (callBack != null) {
            callBack.onADClose();
        }
    }

    public void destroy() {
        callBack = null;
        // Clearing the ad makes later showRewardVod calls do nothing.
        rewardVod = null;
    }
}
