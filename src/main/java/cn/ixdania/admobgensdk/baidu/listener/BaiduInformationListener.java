/*
 * Takes the result of a Baidu feed request and serves a feed slot. Only the first response is
 * wrapped as a BaiduFeedAd, with no exposure delay, and handed to the callback. A missing or empty
 * list is reported as a no-fill failure. The wrapper reports exposure and clicks back here, and
 * they are forwarded until release.
 */
package cn.ixdania.admobgensdk.baidu.listener;

import cn.ixdania.admobgensdk.baidu.BaiduFeedAd;
import cn.ixdania.admobgensdk.entity.IADMobGenInformationAdCallBack;

import com.baidu.mobad.feeds.BaiduNative;
import com.baidu.mobad.feeds.NativeResponse;

import java.util.List;

/**
 * Hands the first ad of a Baidu feed request to the app's feed callback and passes on its
 * exposure and clicks, until released.
 */
public class BaiduInformationListener implements BaiduNative.BaiduNativeNetworkListener, BaiduFeedAd.Events {

    private IADMobGenInformationAdCallBack callBack;

    public BaiduInformationListener(IADMobGenInformationAdCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onNativeLoad(List<NativeResponse> ads) {
        if (callBack == null) {
            return;
        }
        if (ads == null || ads.isEmpty()) {
            callBack.onADFailed("百度信息流广告无填充");
            return;
        }
        // Any responses after the first are ignored; the request made by
        // BaiduInformationAdHolder.buildRequest asks for one.
        callBack.onADReceiv(new BaiduFeedAd(ads.get(0), 0, this));
    }

    @Override
    public void onNativeFail(String message) {
        if (callBack != null) {
            callBack.onADFailed(message);
        }
    }

    @Override
    public void onExposure(BaiduFeedAd ad) {
        if (callBack != null) {
            callBack.onADExposure(ad);
        }
    }

    @Override
    public void onClick(BaiduFeedAd ad) {
        if (callBack != null) {
            callBack.onADClick(ad);
        }
    }

    public void release() {
        callBack = null;
    }
}
