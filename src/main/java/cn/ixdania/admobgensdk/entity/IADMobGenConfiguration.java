/*
 * Looks up one platform's credentials and ad ids: each getter takes the slot's index from
 * IADMobGenAd.getAdIndex, and getNativeId also takes getInformationOrNativeType to pick the list.
 */
package cn.ixdania.admobgensdk.entity;

/**
 * One ad platform's settings for the app: its app id and key, and the ids of the app's ads of
 * each kind on that platform, by slot index.
 */
public interface IADMobGenConfiguration {

    String getSdkName();

    String getAppId();

    String getAppKey();

    String getBannerId(int index);

    String getSplashId(int index);

    /**
     * The splash and reward video entries also come as IAdvertisingInfo, for reading getReward.
     */
    IAdvertisingInfo getSplash(int index);

    String getInterstitialId(int index);

    String getRewardVodId(int index);

    IAdvertisingInfo getRewardVod(int index);

    String getFullScreenVideoId(int index);

    /** @param type which list of the index: information or native */
    String getNativeId(int index, int type);

    String getNativeUnifiedId(int index);
}
