/*
 * Shows one InMobi native ad as a banner inside a BannerContainer. createBannerContainer must run
 * first, because loadAd and loadBanner return false while the container is null. loadAd resolves
 * the numeric placement id, attaches the container to the banner view and calls loadBanner, which
 * builds a new BannerAdHandler and InMobiNative. Each load destroys the previous handler and
 * native ad first, and destroyAd releases everything.
 */
package cn.ixdania.admobgensdk.inmobi.banner;

import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;

import cn.ixdania.admobgensdk.ad.IADMobGenAd;
import cn.ixdania.admobgensdk.ad.banner.ADMobGenBannerView;
import cn.ixdania.admobgensdk.ad.listener.ADMobGenBannerAdListener;
import cn.ixdania.admobgensdk.entity.IADMobGenBannerAdController;
import cn.ixdania.admobgensdk.entity.IADMobGenConfiguration;
import cn.ixdania.admobgensdk.inmobi.c.BannerAdHandler;
import cn.ixdania.admobgensdk.inmobi.d.BannerContainer;

import com.inmobi.ads.InMobiNative;

public class ADMobGenBannerAdControllerImp implements
		IADMobGenBannerAdController {

	private BannerContainer bannerContainer;
	private InMobiNative nativeAd;
	private BannerAdHandler bannerHandler;
	private int bannerHeight;

	/**
	 * Numeric placement id parsed in loadAd and read again by loadBanner; zero means there is no
	 * usable id.
	 */
	private long bannerId;

	/**
	 * 释放所以资源
	 */
	private void releaseAll() {
		removeBannerContainer();
		destroyBannerAndNative();
	}

	/**
	 * 移除bannerContainer
	 */
	private void removeBannerContainer() {
		if (bannerContainer != null) {
			bannerContainer.release();
			bannerContainer.removeAllViews();
			ViewParent viewParent = bannerContainer.getParent();
			if (viewParent != null && viewParent instanceof ViewGroup) {
				ViewGroup vg = (ViewGroup) viewParent;
				vg.removeView(bannerContainer);
			}
			bannerContainer = null;
		}
	}

	/**
	 * 销毁native和handler
	 */
	private void destroyBannerAndNative() {
		if (bannerHandler != null) {
			bannerHandler.destroy();
			bannerHandler = null;
		}
		if (nativeAd != null) {
			nativeAd.destroy();
			nativeAd = null;
		}
	}

	@Override
	public RelativeLayout createBannerContainer(IADMobGenAd adMobGenAd) {
		// Repeat calls return the existing container; if none exists and the ad is null or
		// destroyed, null is returned.
		if (adMobGenAd != null && !adMobGenAd.isDestroy()
				&& bannerContainer == null) {
			bannerContainer = new BannerContainer(adMobGenAd.getActivity(),
					this);
		}
		return bannerContainer;
	}

	@Override
	public void destroyAd() {
		releaseAll();
	}

	/**
	 * 这个方法里会为container增加回调，然后加载
	 * 
	 * @param adMobGenAd
	 * @param configuration
	 * @param adListener
	 * @return
	 */
	@Override
	public boolean loadAd(IADMobGenAd adMobGenAd,
			IADMobGenConfiguration configuration,
			ADMobGenBannerAdListener adListener) {
		if (bannerContainer == null) {
			return false;
		}

		destroyBannerAndNative();

		// The container is detached here so it can be re-added at index 0 below; if the ad is not
		// an ADMobGenBannerView, it stays detached.
		ViewParent viewParent = bannerContainer.getParent();
		if (viewParent != null && viewParent instanceof ViewGroup) {
			ViewGroup vg = (ViewGroup) viewParent;
			vg.removeView(bannerContainer);
		}

		if (adMobGenAd == null || adMobGenAd.isDestroy()) {
			return false;
		}

		if (configuration == null) {
			return false;
		}

		// Reset so that a failed parse leaves zero. For an id of "abc", parseLong throws, bannerId
		// stays 0 and the load returns false.
		bannerId = 0;

		try {
			String id = configuration.getBannerId(adMobGenAd.getAdIndex());
			bannerId = Long.parseLong(id);
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (bannerId <= 0) {
			return false;
		}

		if (adMobGenAd instanceof ADMobGenBannerView) {
			ADMobGenBannerView adMobGenBannerView = ((ADMobGenBannerView) adMobGenAd);
			// The measured height is zero if the view has not been measured yet; BannerAdHandler
			// receives this value in loadBanner.
			bannerHeight = adMobGenBannerView.getMeasuredHeight();
			int refreshInterval = adMobGenBannerView.getRefreshTime();
			bannerContainer.prepare(adMobGenAd, refreshInterval,
					adListener);
			// addContainer
			adMobGenBannerView.addView(bannerContainer, 0);
		}

		return loadBanner(adMobGenAd, adListener);
	}

	/**
	 * 给container传回调，完成加载
	 * 
	 * @param adMobGenAd
	 * @param adListener
	 * @return
	 */
	public boolean loadBanner(IADMobGenAd adMobGenAd,
			ADMobGenBannerAdListener adListener) {
		// Uses the bannerId and bannerHeight fields left by the latest loadAd, so it depends on
		// loadAd having run first.
		if (adMobGenAd == null || adMobGenAd.isDestroy()) {
			return false;
		}
		if (adListener == null) {
			return false;
		}
		if (bannerContainer == null) {
			return false;
		}

		// Drops any earlier handler and native ad, so each controller has only one InMobi request
		// live.
		destroyBannerAndNative();

		bannerHandler = new BannerAdHandler(adMobGenAd, bannerContainer,
				bannerHeight, adListener);

		nativeAd = new InMobiNative(adMobGenAd.getActivity(), bannerId,
				bannerHandler);

		nativeAd.setDownloaderEnabled(true);
		nativeAd.load();

		return true;
	}

}
