/*
 * Shows a Baidu splash ad inside a full-screen RelativeLayout that consumes clicks.
 * createSplashContainer must run before loadAd, which returns false while the container is null.
 * loadAd only constructs a SplashAd bound to that container and listener; there is no separate
 * load call. destroyAd destroys the splash ad and releases the listener, but keeps the container,
 * so createSplashContainer afterwards returns the same view.
 */
package cn.ixdania.admobgensdk.baidu.splash;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.ixdania.admobgensdk.ad.IADMobGenAd;
import cn.ixdania.admobgensdk.ad.listener.ADMobGenSplashAdListener;
import cn.ixdania.admobgensdk.baidu.listener.BaiduSplashListener;
import cn.ixdania.admobgensdk.entity.IADMobGenConfiguration;
import cn.ixdania.admobgensdk.entity.IADMobGenSplashAdController;

import com.baidu.mobads.SplashAd;

/**
 * 百度开屏广告实现类
 */
public class ADMobGenSplashAdControllerImp implements IADMobGenSplashAdController {
    //百度原生开屏广告
    private SplashAd splashAd;

    //百度开屏回调包装器
    private BaiduSplashListener splashListener;

    /**
     * Container that the SplashAd is bound to; it is created once and not cleared by destroyAd.
     */
    private RelativeLayout splashContainer;

    /**
     * 创建开屏容器
     * @param ad ADMobGen原生广告
     * @return 开屏广告容器
     */
    @Override
    public RelativeLayout createSplashContainer(IADMobGenAd ad) {
        // If a container already exists it is returned as-is; if none exists and the ad is missing
        // or destroyed, null is returned.
        if(ad == null || ad.isDestroy() || splashContainer != null){
            return splashContainer;
        }
        splashContainer = new RelativeLayout(ad.getActivity());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        splashContainer.setLayoutParams(params);
        // An empty click listener makes the container clickable, so taps on it do not fall through
        // to views below.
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
        // Exceptions are printed instead of thrown; a failure in destroy skips releasing the
        // listener.
        try{
            if(splashAd != null){
                splashAd.destroy();
                splashAd = null;
            }
            if (splashListener != null) {
                splashListener.release();
                splashListener = null;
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
        // The container from createSplashContainer is required, because the SplashAd is bound to
        // it.
        if(splashContainer == null || ad == null || ad.isDestroy() || configuration == null){
            return false;
        }
        String placementId = configuration.getSplashId(ad.getAdIndex());
        splashListener = new BaiduSplashListener(adGenSplashAdListener);
        // Construction alone starts the splash request, with results delivered through the wrapper
        // listener.
        splashAd = new SplashAd(ad.getActivity(), splashContainer, splashListener, placementId);
        return true;
    }
}
