/*
 * Each feed callback carries its ad, so an app with several feed items can tell which one was seen
 * or clicked.
 */
package cn.ixdania.admobgensdk.entity;

/**
 * The app's listener of a feed slot: told the ad that arrived, when it was seen and clicked, or
 * that none could be had.
 */
public interface IADMobGenInformationAdCallBack {

    void onADReceiv(IADMobGenInformation ad);

    void onADExposure(IADMobGenInformation ad);

    void onADClick(IADMobGenInformation ad);

    void onADFailed(String error);
}
