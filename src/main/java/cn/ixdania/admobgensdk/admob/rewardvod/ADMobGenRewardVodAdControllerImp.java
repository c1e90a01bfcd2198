/*
 * Loads an admob reward video through a shared ad client and passes the results to the caller's
 * callback through a wrapper listener. destroyAd releases the client and the wrapper and clears
 * both fields, so a later loadAd fetches a new client from the factory.
 */
package cn.ixdania.admobgensdk.admob.rewardvod;

import admsdk.library.ad.IAdmobileAdClient;
import admsdk.library.c.b_2;

import cn.ixdania.admobgensdk.ad.IADMobGenAd;
import cn.ixdania.admobgensdk.admob.listener.AdmobRewardVodListener;
import cn.ixdania.admobgensdk.entity.IADMobGenConfiguration;
import cn.ixdania.admobgensdk.entity.IADMobGenRewardVodAdCallBack;
import cn.ixdania.admobgensdk.entity.IADMobGenRewardVodAdController;
import cn.ixdania.admobgensdk.entity.IAdvertisingInfo;

/**
 * admob 激励视频实现类
 */
public class ADMobGenRewardVodAdControllerImp implements IADMobGenRewardVodAdController {
    //激励视频客户端
    private IAdmobileAdClient adClient;
    //激励视频监听回调包装器
    private AdmobRewardVodListener rewardVodListener;

    /**
     * 销毁方法
     */
    @Override
    public void destroyAd(){
        if(adClient != null){
            adClient.release();
            adClient = null;
        }
        if(rewardVodListener != null){
            rewardVodListener.release();
            rewardVodListener = null;
        }
    }

    /**
     * 加载激励视频
     * @param ad ADMobGen原生广告
     * @param configuration ADMobGen配置项
     * @param adGenRewardVodAdCallBack 广告回调
     */
    @Override
    public boolean loadAd(IADMobGenAd ad, IADMobGenConfiguration configuration, IADMobGenRewardVodAdCallBack adGenRewardVodAdCallBack) {
        if(ad == null || ad.isDestroy() || configuration == null){
            return false;
        }
        if(adClient == null){
            // The client is fetched only when the field is empty, so repeated loads reuse one
            // client until destroyAd clears it.
            adClient = b_2.a().b();
        }
        IAdvertisingInfo advertisingInfo = configuration.getRewardVod(ad.getAdIndex());
        rewardVodListener = new AdmobRewardVodListener(adGenRewardVodAdCallBack);
        //通过adClient请求加载广告
        adClient.loadAd(advertisingInfo != null && advertisingInfo.getReward() == 1, "REWARD_VIDEO", rewardVodListener);
        return true;
    }
}
