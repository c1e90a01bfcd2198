/*
 * Loads Baidu native template ads: each loadAd creates a BaiduNativeUnifiedAd with the ad's
 * exposure delay, the type index and the listener, starts it with the configured id, and keeps it
 * in a list. destroyAd releases every kept ad and sets the list to null, after which new ads are
 * loaded but not kept. resume does nothing.
 */
package cn.ixdania.admobgensdk.baidu.nativead;

import cn.ixdania.admobgensdk.ad.IADMobGenAd;
import cn.ixdania.admobgensdk.ad.listener.ADMobGenNativeUnifiedListener;
import cn.ixdania.admobgensdk.baidu.unified.BaiduNativeUnifiedAd;
import cn.ixdania.admobgensdk.entity.IADMobGenConfiguration;
import cn.ixdania.admobgensdk.entity.IADMobGenNativeUnifiedAdController;

import java.util.ArrayList;

/**
 * 百度 原生模板广告实现类
 */
public class ADMobGenNativeUnifiedAdControllerImp implements IADMobGenNativeUnifiedAdController {
    //原生模板广告
    private ArrayList<BaiduNativeUnifiedAd> nativeAds = new ArrayList<>();

    /**
     * 销毁方法
     */
    @Override
    public void destroyAd() {
        try {
            if(nativeAds != null){
                // Only non-null ads are ever added, so entries are released without a null check.
                for(int i = 0; i < nativeAds.size(); i++){
                    nativeAds.get(i).release();
                }
                nativeAds.clear();
                nativeAds = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resume has no work here.
     */
    @Override
    public void resume() {

    }

    /**
     * 加载原生模板广告
     * @param typeIndex 类型标识
     * @param ad                ADMobGen原生广告
     * @param configuration     ADMobGen配置项
     * @param nativeUnifiedListener 回调
     */
    @Override
    public boolean loadAd(int typeIndex, IADMobGenAd ad, IADMobGenConfiguration configuration, ADMobGenNativeUnifiedListener nativeUnifiedListener) {
        if (ad == null || ad.isDestroy() || configuration == null || nativeUnifiedListener == null) {
            return false;
        }
        // A separate ad object is made per load, so several template ads can be in flight at once.
        BaiduNativeUnifiedAd baiduNativeUnifiedAd = new BaiduNativeUnifiedAd(ad.getExposureDelay(), typeIndex, nativeUnifiedListener);
        baiduNativeUnifiedAd.load(ad.getActivity(), configuration.getNativeUnifiedId(ad.getAdIndex()));
        if(nativeAds != null){
            nativeAds.add(baiduNativeUnifiedAd);
        }
        return true;
    }
}
