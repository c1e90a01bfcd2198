/*
 * BaiduFeedAd implements this by returning the platform response's own view.
 */
package cn.ixdania.admobgensdk.entity;

import android.view.View;

/**
 * One feed ad as the app shows it: its view, to be put in the app's list.
 */
public interface IADMobGenInformation {

    View getInformationAdView();
}
