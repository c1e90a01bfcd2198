/*
 * Builds a full-screen admob splash container and loads a startup ad into it through a fresh ad
 * client and a wrapper listener. createSplashContainer must run first, because loadAd returns
 * false while the container field is null. The listener receives the ad, the container and the
 * caller's listener. destroyAd releases the client, listener and container in that order and
 * clears each field.
 */
package cn.ixdania.admobgensdk.admob.splash;

import admsdk.library.ad.IAdmobileAdClient;
import admsdk.library.c.b_2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.ixdania.admobgensdk.ad.IADMobGenAd;
import cn.ixdania.admobgensdk.ad.listener.ADMobGenSplashAdListener;
import cn.ixdania.admobgensdk.admob.listener.AdmobSplashListener;
import cn.ixdania.admobgensdk.admob.view.AdmobSplashContainer;
import cn.ixdania.admobgensdk.entity.IADMobGenConfiguration;
import cn.ixdania.admobgensdk.entity.IADMobGenSplashAdController;
import cn.ixdania.admobgensdk.entity.IAdvertisingInfo;

/**
 * admob 开屏广告实现类
 */
public class ADMobGenSplashAdControllerImp implements IADMobGenSplashAdController {
    //广告请求客户端
    private IAdmobileAdClient adClient;
    //开屏监听回调包装器
    private AdmobSplashListener splashListener;
    //开屏广告容器
    private AdmobSplashContainer splashContainer;

    /**
     * 创建开屏控件
     * @param ad ADMobGen原生广告
     * @return 开屏广告容器
     */
    @Override
    public RelativeLayout createSplashContainer(IADMobGenAd ad) {
        // Only one container is made per controller: once created, it is returned again, and null
        // is returned if none exists yet and the ad is missing or destroyed.
        if(ad == null || ad.isDestroy() || splashContainer != null){
            return splashContainer;
        }
        splashContainer = new AdmobSplashContainer(ad.getActivity());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        splashContainer.setLayoutParams(params);
        // An empty click listener makes the container clickable, so taps on it are consumed
        // instead of reaching views underneath.
        splashContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //拦截点击事件，不做处理
            }
        });
        return splashContainer;
    }

    /**
     * 销毁方法
     */
    @Override
    public void destroyAd(){
        // Exceptions are printed, not thrown; if one release throws, the remaining steps in the
        // block are skipped and their fields keep their values.
        try{
            if(adClient != null){
                adClient.release();
                adClient = null;
            }
            if(splashListener != null){
                splashListener.release();
                splashListener = null;
            }
            if(splashContainer != null){
                splashContainer.destroy();
                splashContainer = null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 加载开屏广告
     * @param ad ADMobGen原生广告
     * @param configuration ADMobGen配置项
     * @param adGenSplashAdListener 开屏回调
     */
    @Override
    public boolean loadAd(IADMobGenAd ad, IADMobGenConfiguration configuration, ADMobGenSplashAdListener adGenSplashAdListener) {
        // Precondition: createSplashContainer must already have produced a container.
        if(splashContainer == null || ad == null || ad.isDestroy() || configuration == null){
            return false;
        }
        // Unlike the reward video controller, a new client is fetched on every load, replacing the
        // field.
        adClient = b_2.a().b();
        IAdvertisingInfo advertisingInfo = configuration.getSplash(ad.getAdIndex());
        splashListener = new AdmobSplashListener(ad, splashContainer, adGenSplashAdListener);
        //通过adClient请求加载广告
        adClient.loadAd(advertisingInfo != null && advertisingInfo.getReward() == 1, "STARTUP", splashListener);
        return true;
    }
}
