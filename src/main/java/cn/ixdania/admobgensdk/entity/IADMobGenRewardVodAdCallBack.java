/*
 * The IADMobGenRewardVod passed to onADReceiv is the object the app later calls showRewardVod on.
 */
package cn.ixdania.admobgensdk.entity;

/**
 * The app's listener of a reward video slot: given the loaded video to show, then told when it
 * was shown, clicked and closed, or that none could be had.
 */
public interface IADMobGenRewardVodAdCallBack {

    void onADReceiv(IADMobGenRewardVod rewardVod);

    void onADExposure();

    void onADClick();

    void onADClose();

    void onADFailed(String error);
}
