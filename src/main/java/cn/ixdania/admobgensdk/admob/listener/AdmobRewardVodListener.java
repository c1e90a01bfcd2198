/*
 * Bridges an admobile reward video to the app. onAdLoaded stores the ad and hands this object to
 * the app as the playable video, and showRewardVod wraps the ad's view in a full-screen dialog.
 * onAdClose tears that dialog down before telling the app. Dismissing the dialog closes the ad, so
 * either side ending leaves no dialog up. release clears the callback and the ad, so later events
 * and show calls do nothing.
 */
package cn.ixdania.admobgensdk.admob.listener;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Window;

import admsdk.library.ad.IAdmobileAd;
import admsdk.library.ad.IAdmobileAdListener;

import cn.ixdania.admobgensdk.entity.IADMobGenRewardVod;
import cn.ixdania.admobgensdk.entity.IADMobGenRewardVodAdCallBack;

/**
 * Hands a loaded admobile reward video to the app's callback and passes on its events, until
 * released. The video is shown in a full-screen dialog; leaving the dialog closes it.
 */
public class AdmobRewardVodListener implements IAdmobileAdListener, IADMobGenRewardVod {

    /**
     * Nulled by release; every event checks it, so nothing reaches the app afterwards.
     */
    private IADMobGenRewardVodAdCallBack callBack;
    private IAdmobileAd rewardVod;
    /**
     * Set only by showRewardVod; onAdClose takes it and clears it, so the same dialog is never
     * dismissed twice.
     */
    private Dialog rewardDialog;

    public AdmobRewardVodListener(IADMobGenRewardVodAdCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onAdLoaded(IAdmobileAd ad) {
        rewardVod = ad;
        if (callBack != null) {
            callBack.onADReceiv(this);
        }
    }

    @Override
    public void showRewardVod(Activity activity) {
        // Copied to a final local so the dismiss listener still closes this ad even if release
        // later clears the field.
        final IAdmobileAd ad = rewardVod;
        if (ad == null) {
            return;
        }
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(ad.getAdView(activity));
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // This covers the user leaving the dialog by the back key or any other dismissal.
                ad.close();
            }
        });
        rewardDialog = dialog;
        dialog.show();
    }

    @Override
    public void onAdExposure() {
        if (callBack != null) {
            callBack.onADExposure();
        }
    }

    @Override
    public void onAdClick() {
        if (callBack != null) {
            callBack.onADClick();
        }
    }

    @Override
    public void onAdClose() {
        // The field is taken and cleared first, so a repeated onAdClose finds null; the isShowing
        // check skips a dialog that was already dismissed.
        Dialog shown = rewardDialog;
        rewardDialog = null;
        if (shown != null && shown.isShowing()) {
            shown.dismiss();
        }
        if (callBack != null) {
            callBack.onADClose();
        }
    }

    public void release() {
        callBack = null;
        rewardVod = null;
    }
}
