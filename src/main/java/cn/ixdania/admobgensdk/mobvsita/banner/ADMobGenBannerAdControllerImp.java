/*
 * Loads a single Mintegral native ad into a banner container and tears it down again.
 * createBannerContainer must run first: it makes the one BannerContainer that loadAd binds, places
 * in the banner view and hands to a BannerAdWrapper, which becomes the native handler's ad
 * listener. Each load releases the previous wrapper and handler first, so at most one pair is
 * alive, and destroyAd also detaches and releases the container.
 */
package cn.ixdania.admobgensdk.mobvsita.banner;

import android.util.Log;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;

import cn.ixdania.admobgensdk.ad.IADMobGenAd;
import cn.ixdania.admobgensdk.ad.banner.ADMobGenBannerView;
import cn.ixdania.admobgensdk.ad.listener.ADMobGenBannerAdListener;
import cn.ixdania.admobgensdk.entity.IADMobGenBannerAdController;
import cn.ixdania.admobgensdk.entity.IADMobGenConfiguration;
import cn.ixdania.admobgensdk.mobvsita.SdkInitManager;
import cn.ixdania.admobgensdk.mobvsita.listener.BannerAdWrapper;
import cn.ixdania.admobgensdk.mobvsita.view.BannerContainer;

import com.mintegral.msdk.out.MtgNativeHandler;

import java.util.Map;

public class ADMobGenBannerAdControllerImp implements IADMobGenBannerAdController {

    /**
     * Created once by createBannerContainer and kept until releaseContainer; loadAd and loadBanner
     * both return false while it is null.
     */
    private BannerContainer bannerContainer;
    private BannerAdWrapper bannerAdWrapper;

    /**
     * Built fresh by every loadBanner; releaseBannerAd clears its listeners and releases it
     * together with the wrapper.
     */
    private MtgNativeHandler nativeHandler;


    private void releaseAll() {
        releaseContainer();
        releaseBannerAd();
    }

    private void releaseContainer() {
        if (bannerContainer != null) {
            ViewParent viewParent = bannerContainer.getParent();
            if (viewParent != null && viewParent instanceof ViewGroup) {
                ((ViewGroup) viewParent).removeView(bannerContainer);
            }
            // The container is removed from its parent before release so the banner view no longer
            // holds it, and the field is nulled so a later createBannerContainer builds a new one.
            bannerContainer.release();
            bannerContainer.removeAllViews();
            bannerContainer = null;
        }
    }

    private void releaseBannerAd() {
        if (bannerAdWrapper != null) {
            // Both references are nulled after teardown, so calling this again, or before any
            // load, does nothing.
            bannerAdWrapper.destroy();
            bannerAdWrapper = null;
        }
        if (nativeHandler != null) {
            nativeHandler.setAdListener(null);
            nativeHandler.setTrackingListener(null);
            nativeHandler.release();
            nativeHandler = null;
        }
    }

    @Override
    public RelativeLayout createBannerContainer(IADMobGenAd adMobGenAd) {
        // Repeated calls return the same container; with a null or destroyed ad and no container
        // yet, null is returned.
        if (adMobGenAd != null && !adMobGenAd.isDestroy() && bannerContainer == null) {
            bannerContainer = new BannerContainer(adMobGenAd.getActivity(), this);
        }
        return bannerContainer;
    }

    @Override
    public boolean loadAd(IADMobGenAd adMobGenAd, IADMobGenConfiguration adMobGenConfiguration, ADMobGenBannerAdListener adMobGenBannerAdListener) {
        // Without a prior createBannerContainer nothing is loaded and false is returned.
        if (bannerContainer != null) {
            releaseBannerAd();
            // The container is detached so it can be re-added at index 0 below, where it is drawn
            // beneath the banner view's other children; ViewGroup.addView throws if the child
            // still has a parent.
            ViewParent viewParent = bannerContainer.getParent();
            if (viewParent != null && viewParent instanceof ViewGroup) {
                ((ViewGroup) viewParent).removeView(bannerContainer);
            }
            if (adMobGenAd != null && !adMobGenAd.isDestroy() && adMobGenConfiguration != null) {
                // A failed SDK init returns false after the old ad has already been released and
                // the container detached.
                if (!SdkInitManager.getInstance().isInitSuccess()) {
                    Log.i("ADMobGen_Inner_Log", adMobGenConfiguration.getSdkName() + " banner ad load failed because of init not success");
                    return false;
                }
                // Only an ADMobGenBannerView gets the container bound with its refresh time and
                // attached; other ad types go straight to loadBanner.
                if (adMobGenAd instanceof ADMobGenBannerView) {
                    bannerContainer.bindAd(adMobGenAd, adMobGenConfiguration, ((ADMobGenBannerView) adMobGenAd).getRefreshTime(), adMobGenBannerAdListener);
                    ((ADMobGenBannerView) adMobGenAd).addView(bannerContainer, 0);
                }
                return loadBanner(adMobGenAd, adMobGenConfiguration, adMobGenBannerAdListener);
            }
        }
        return false;
    }

    @Override
    public void destroyAd() {
        releaseAll();
    }

    public boolean loadBanner(IADMobGenAd adMobGenAd, IADMobGenConfiguration adMobGenConfiguration, ADMobGenBannerAdListener adMobGenBannerAdListener) {
        // Unlike loadAd this also requires a non-null listener, so loadAd returns false when the
        // listener is null.
        if (adMobGenAd != null && !adMobGenAd.isDestroy() && adMobGenConfiguration != null && adMobGenBannerAdListener != null && bannerContainer != null) {
            releaseBannerAd();
            // The banner id is looked up by the ad's index, and ad_num is fixed at 1.
            Map<String, Object> properties = MtgNativeHandler.getNativeProperties(adMobGenConfiguration.getBannerId(adMobGenAd.getAdIndex()));
            properties.put("ad_num", 1);
            nativeHandler = new MtgNativeHandler(properties, adMobGenAd.getActivity());
            bannerAdWrapper = new BannerAdWrapper(adMobGenAd, false, null, bannerContainer, nativeHandler, adMobGenBannerAdListener);
            // The wrapper is registered before load() so it is in place when results come back.
            nativeHandler.setAdListener(bannerAdWrapper);
            nativeHandler.load();
            return true;
        }
        return false;
    }
}
