/*
 * Requests Baidu feed ads: each loadAd builds a BaiduNative with a listener that wraps the
 * caller's callback, fires a request built by BaiduInformationAdHolder, and keeps the native ad
 * and listener together in a holder. destroyAd releases every holder and sets the list to null.
 * Loads made after that still return true but are no longer tracked.
 */
package cn.ixdania.admobgensdk.baidu.information;

import cn.ixdania.admobgensdk.ad.IADMobGenAd;
import cn.ixdania.admobgensdk.baidu.ad.BaiduInformationAdHolder;
import cn.ixdania.admobgensdk.baidu.listener.BaiduInformationListener;
import cn.ixdania.admobgensdk.entity.IADMobGenConfiguration;
import cn.ixdania.admobgensdk.entity.IADMobGenInformationAdCallBack;
import cn.ixdania.admobgensdk.entity.IADMobGenInformationAdController;

import com.baidu.mobad.feeds.BaiduNative;

import java.util.ArrayList;
import java.util.List;

/**
 * 百度 信息流广告实现类
 */
public class ADMobGenInformationAdControllerImp implements IADMobGenInformationAdController {
    //信息流广告
    private List<BaiduInformationAdHolder> adHolders = new ArrayList<>();

    /**
     * 销毁方法
     */
    @Override
    public void destroyAd() {
        try {
            if (adHolders != null) {
                // Null holders are skipped; every other holder is released before the list is
                // cleared.
                for (int i = 0; i < adHolders.size(); i++) {
                    BaiduInformationAdHolder adHolder = adHolders.get(i);
                    if (adHolder != null) {
                        adHolder.release();
                    }
                }
                adHolders.clear();
                adHolders = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载信息流广告
     *
     * @param ad                  ADMobGen原生广告
     * @param configuration       ADMobGen配置项
     * @param adGenInformationAdCallBack 信息流回调
     */
    @Override
    public boolean loadAd(IADMobGenAd ad, IADMobGenConfiguration configuration, IADMobGenInformationAdCallBack adGenInformationAdCallBack) {
        // This controller also requires a non-null callback, since the listener wraps it.
        if (ad == null || ad.isDestroy() || configuration == null || adGenInformationAdCallBack == null) {
            return false;
        }
        // The placement id depends on both the ad index and the ad's information or native type.
        String placementId = configuration.getNativeId(ad.getAdIndex(), ad.getInformationOrNativeType());
        BaiduInformationListener baiduInformationListener = new BaiduInformationListener(adGenInformationAdCallBack);
        BaiduNative baiduNativeAd = new BaiduNative(ad.getActivity(), placementId, baiduInformationListener);
        baiduNativeAd.makeRequest(BaiduInformationAdHolder.buildRequest());
        // The list is null after destroyAd, so new holders are added only before destruction.
        if (adHolders != null) {
            adHolders.add(new BaiduInformationAdHolder(baiduNativeAd, baiduInformationListener));
        }
        return true;
    }
}
