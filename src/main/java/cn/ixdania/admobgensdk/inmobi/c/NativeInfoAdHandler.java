/*
 * Wraps a loaded InMobi native ad as the app's feed ad: on load it builds the ad's view and hands
 * this object itself to the feed callback, which reads the view through getInformationAdView and
 * later hears of impressions and clicks. setNativeAd must be called with the loaded ad for
 * destroy() to release it.
 */
package cn.ixdania.admobgensdk.inmobi.c;

import android.content.res.Resources;
import android.view.View;

import cn.ixdania.admobgensdk.entity.IADMobGenInformation;
import cn.ixdania.admobgensdk.entity.IADMobGenInformationAdCallBack;

import com.inmobi.ads.InMobiNative;

/**
 * Hands a loaded InMobi native ad, as a screen-wide feed ad, to the app's feed callback and
 * passes on its events, until destroyed.
 */
public class NativeInfoAdHandler implements InMobiNative.NativeAdListener, IADMobGenInformation {

    private IADMobGenInformationAdCallBack callBack;
    private InMobiNative nativeAd;
    private View view;

    public NativeInfoAdHandler(IADMobGenInformationAdCallBack callBack) {
        this.callBack = callBack;
    }

    public void setNativeAd(InMobiNative nativeAd) {
        this.nativeAd = nativeAd;
    }

    @Override
    public void onAdLoadSucceeded(InMobiNative ad) {
        if (callBack == null) {
            return;
        }
        // The view is built once, as wide as the whole screen in pixels, with no parent; before a
        // load getInformationAdView returns null.
        view = ad.getPrimaryView(null, Resources.getSystem().getDisplayMetrics().widthPixels);
        callBack.onADReceiv(this);
    }

    @Override
    public View getInformationAdView() {
        return view;
    }

    @Override
    public void onAdImpressed(InMobiNative ad) {
        if (callBack != null) {
            callBack.onADExposure(this);
        }
    }

    @Override
    public void onAdClicked(InMobiNative ad) {
        if (callBack != null) {
            callBack.onADClick(this);
        }
    }

    public void destroy() {
        // Dropping the callback first keeps any late event from reaching the app.
        callBack = null;
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
    }
}
