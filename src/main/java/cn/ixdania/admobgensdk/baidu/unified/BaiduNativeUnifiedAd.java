/*
 * Drives one Baidu native template request. load creates the BaiduNative with this object as its
 * listener and asks for count ads. On success every response is wrapped in a BaiduFeedAd that uses
 * the slot's exposure delay and reports back here, and the whole list goes to the app at once.
 * Failures and an empty result reach the app as onADFailed. release stops forwarding and destroys
 * the request.
 */
package cn.ixdania.admobgensdk.baidu.unified;

import android.app.Activity;

import cn.ixdania.admobgensdk.ad.listener.ADMobGenNativeUnifiedListener;
import cn.ixdania.admobgensdk.baidu.BaiduFeedAd;
import cn.ixdania.admobgensdk.entity.IADMobGenInformation;

import com.baidu.mobad.feeds.BaiduNative;
import com.baidu.mobad.feeds.NativeResponse;
import com.baidu.mobad.feeds.RequestParameters;

import java.util.ArrayList;
import java.util.List;

/**
 * One Baidu native template request: hands all its ads to the app's listener and passes on their
 * exposure (after the slot's exposure delay) and clicks, until released.
 */
public class BaiduNativeUnifiedAd implements BaiduNative.BaiduNativeNetworkListener, BaiduFeedAd.Events {

    private final long exposureDelay;
    private final int count;
    private ADMobGenNativeUnifiedListener listener;
    /**
     * Null until load is called; release skips destroying it if load never ran.
     */
    private BaiduNative nativeAd;

    public BaiduNativeUnifiedAd(long exposureDelay, int count, ADMobGenNativeUnifiedListener listener) {
        this.exposureDelay = exposureDelay;
        this.count = count;
        this.listener = listener;
    }

    public void load(Activity activity, String adPlaceId) {
        nativeAd = new BaiduNative(activity, adPlaceId, this);
        // count is passed to Baidu unchanged as the number of ads to request.
        nativeAd.makeRequest(new RequestParameters(count));
    }

    @Override
    public void onNativeLoad(List<NativeResponse> responses) {
        if (listener == null) {
            return;
        }
        if (responses == null || responses.isEmpty()) {
            listener.onADFailed("百度原生模板广告无填充");
            return;
        }
        // Each wrapper starts its exposure timer only when its view is attached, so exposures
        // arrive per item as the app shows them, not when the list is delivered.
        List<IADMobGenInformation> ads = new ArrayList<>();
        for (NativeResponse response : responses) {
            ads.add(new BaiduFeedAd(response, exposureDelay, this));
        }
        listener.onADReceiv(ads);
    }

    @Override
    public void onNativeFail(String message) {
        if (listener != null) {
            listener.onADFailed(message);
        }
    }

    @Override
    public void onExposure(BaiduFeedAd ad) {
        if (listener != null) {
            listener.onADExposure(ad);
        }
    }

    @Override
    public void onClick(BaiduFeedAd ad) {
        if (listener != null) {
            listener.onADClick(ad);
        }
    }

    public void release() {
        listener = null;
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }
}
