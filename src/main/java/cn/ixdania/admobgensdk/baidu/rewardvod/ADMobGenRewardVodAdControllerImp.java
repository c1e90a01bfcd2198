/*
 * Loads a Baidu reward video and hands the caller a BaiduRewardVodAd holder that wraps the
 * RewardVideoAd. The listener gets both the caller's callback and that holder. If the video is
 * already ready right after load(), the holder is delivered directly. destroyAd releases the
 * listener and the holder and drops the video reference.
 */
package cn.ixdania.admobgensdk.baidu.rewardvod;

import cn.ixdania.admobgensdk.ad.IADMobGenAd;
import cn.ixdania.admobgensdk.baidu.ad.BaiduRewardVodAd;
import cn.ixdania.admobgensdk.baidu.listener.BaiduRewardVodListener;
import cn.ixdania.admobgensdk.entity.IADMobGenConfiguration;
import cn.ixdania.admobgensdk.entity.IADMobGenRewardVodAdCallBack;
import cn.ixdania.admobgensdk.entity.IADMobGenRewardVodAdController;

import com.baidu.mobads.rewardvideo.RewardVideoAd;

/**
 * 百度激励视频实现类
 */
public class ADMobGenRewardVodAdControllerImp implements IADMobGenRewardVodAdController {
    //百度原生激励视频广告
    private RewardVideoAd rewardVideoAd;

    //百度视频回调包装器
    private BaiduRewardVodListener rewardVodListener;

    /**
     * Holder given to the caller through onADReceiv; it is created before the listener, which
     * needs it.
     */
    private BaiduRewardVodAd rewardVodAd;
    /**
     * 销毁方法
     */
    @Override
    public void destroyAd(){
        try{
            if(rewardVodListener != null){
                rewardVodListener.release();
                rewardVodListener = null;
            }
            if(rewardVodAd != null){
                rewardVodAd.release();
                rewardVodAd = null;
            }
            // The RewardVideoAd is only dereferenced here; its holder was released above.
            rewardVideoAd = null;
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 加载激励视频广告
     * @param ad ADMobGen原生广告
     * @param configuration ADMobGen配置项
     * @param adGenRewardVodAdCallBack 激励视频回调
     */
    @Override
    public boolean loadAd(IADMobGenAd ad, IADMobGenConfiguration configuration, IADMobGenRewardVodAdCallBack adGenRewardVodAdCallBack) {
        if (ad == null || ad.isDestroy() || configuration == null) {
            return false;
        }
        rewardVodAd = new BaiduRewardVodAd();
        rewardVodListener = new BaiduRewardVodListener(adGenRewardVodAdCallBack, rewardVodAd);
        rewardVideoAd = new RewardVideoAd(ad.getActivity(), configuration.getRewardVodId(ad.getAdIndex()), rewardVodListener);
        rewardVideoAd.load();
        // The holder receives the video after load() has been started.
        rewardVodAd.setRewardVideoAd(rewardVideoAd);
        //广告已就绪时直接回调
        if(rewardVideoAd.isReady() && adGenRewardVodAdCallBack != null){
            rewardVodListener.markLoaded();
            adGenRewardVodAdCallBack.onADReceiv(rewardVodAd);
        }
        return true;
    }
}
