/*
 * Holds a Baidu reward video set after creation and plays it on request; until it is set, or after
 * release, showRewardVod does nothing.
 */
package cn.ixdania.admobgensdk.baidu.ad;

import android.app.Activity;

import cn.ixdania.admobgensdk.entity.IADMobGenRewardVod;

import com.baidu.mobads.rewardvideo.RewardVideoAd;

/**
 * A loaded Baidu reward video as the app shows it.
 */
public class BaiduRewardVodAd implements IADMobGenRewardVod {

    /**
     * Null until setRewardVideoAd is called and again after release.
     */
    private RewardVideoAd rewardVideoAd;

    public void setRewardVideoAd(RewardVideoAd rewardVideoAd) {
        this.rewardVideoAd = rewardVideoAd;
    }

    /** Baidu plays the video on its own screen; nothing happens once released. */
    @Override
    public void showRewardVod(Activity activity) {
        if (rewardVideoAd != null) {
            rewardVideoAd.show();
        }
    }

    public void release() {
        rewardVideoAd = null;
    }
}
