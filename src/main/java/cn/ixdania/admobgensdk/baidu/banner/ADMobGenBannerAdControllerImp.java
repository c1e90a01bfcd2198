/*
 * Shows Baidu banners inside a lazily created HFContainer. createBannerContainer must be called
 * before loadAd, which returns false without a container. Each load releases the previous
 * listener, replaces the previous AdView inside the container and, when the ad's param is a
 * ViewGroup, moves the container into it. destroyAd empties and detaches the container, then
 * releases the listener and destroys the banner view.
 */
package cn.ixdania.admobgensdk.baidu.banner;

import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;

import cn.ixdania.admobgensdk.ad.IADMobGenAd;
import cn.ixdania.admobgensdk.ad.banner.HFContainer;
import cn.ixdania.admobgensdk.ad.listener.ADMobGenBannerAdListener;
import cn.ixdania.admobgensdk.baidu.listener.BaiduBannerListener;
import cn.ixdania.admobgensdk.entity.IADMobGenBannerAdController;
import cn.ixdania.admobgensdk.entity.IADMobGenConfiguration;

import com.baidu.mobads.AdView;

/**
 * 百度Banner广告实现类
 */
public class ADMobGenBannerAdControllerImp implements IADMobGenBannerAdController {

    //百度原生Banner
    private AdView bannerView;

    //百度监听回调包装器
    private BaiduBannerListener bannerListener;

    //Banner承载容器
    private RelativeLayout bannerContainer;

    /**
     * 创建横幅容器
     *
     * @param ad ADMobGen原生广告
     * @return RelativeLayout
     */
    @Override
    public RelativeLayout createBannerContainer(IADMobGenAd ad) {
        // The container is created once; if it does not exist yet and the ad is null or destroyed,
        // null is returned.
        if (ad != null && !ad.isDestroy() && bannerContainer == null) {
            bannerContainer = new HFContainer(ad.getActivity());
        }
        return bannerContainer;
    }

    /**
     * 销毁方法
     */
    @Override
    public void destroyAd() {
        try {
            // The container is emptied and removed from its parent before the reference is
            // dropped, so it does not stay in the host layout.
            if (bannerContainer != null) {
                bannerContainer.removeAllViews();
                ViewParent viewParent = bannerContainer.getParent();
                if (viewParent != null && viewParent instanceof ViewGroup) {
                    ((ViewGroup) viewParent).removeView(bannerContainer);
                }
                bannerContainer = null;
            }
            if (bannerListener != null) {
                bannerListener.release();
                bannerListener = null;
            }
            if (bannerView != null) {
                bannerView.destroy();
                bannerView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载Banner
     *
     * @param ad                    ADMobGen原生广告
     * @param configuration         ADMobGen配置项
     * @param adGenBannerAdListener Banner回调
     */
    @Override
    public boolean loadAd(IADMobGenAd ad, IADMobGenConfiguration configuration, ADMobGenBannerAdListener adGenBannerAdListener) {
        if (bannerContainer == null || ad == null || ad.isDestroy() || configuration == null) {
            return false;
        }
        String placementId = configuration.getBannerId(ad.getAdIndex());
        // The old listener and view are released before new ones are made, so the container holds
        // at most one AdView.
        if (bannerListener != null) {
            bannerListener.release();
        }
        if (bannerView != null) {
            bannerContainer.removeView(bannerView);
            bannerView.destroy();
        }
        bannerListener = new BaiduBannerListener(adGenBannerAdListener);
        bannerView = new AdView(ad.getActivity(), placementId);
        // Width wraps the banner content, while height fills the container.
        bannerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        bannerView.setListener(bannerListener);
        bannerContainer.addView(bannerView);
        // A view can have only one parent in Android, so the container is first removed from its
        // current parent and then added at index 0 of the param group, as its first child.
        if (ad.getParam() instanceof ViewGroup) {
            ViewParent currentParent = bannerContainer.getParent();
            if (currentParent instanceof ViewGroup) {
                ((ViewGroup) currentParent).removeView(bannerContainer);
            }
            ((ViewGroup) ad.getParam()).addView(bannerContainer, 0);
        }
        return true;
    }
}
