/*
 * Handed to the app in onADReceiv; a later call shows the video.
 */
package cn.ixdania.admobgensdk.entity;

import android.app.Activity;

/**
 * A loaded reward video, shown when the app chooses.
 */
public interface IADMobGenRewardVod {

    void showRewardVod(Activity activity);
}
