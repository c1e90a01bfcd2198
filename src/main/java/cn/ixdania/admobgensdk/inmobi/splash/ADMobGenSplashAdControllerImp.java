/*
 * Shows an InMobi native ad as a full-screen splash. createSplashContainer makes a match-parent
 * RelativeLayout. loadAd needs that container; it stores the ad, listener and SplashParams in
 * fields and calls loadSplash, which builds the SplashAdHandler and InMobiNative from them.
 * destroyAd clears every field and the loading flag so the controller can load again.
 */
package cn.ixdania.admobgensdk.inmobi.splash;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.ixdania.admobgensdk.ad.IADMobGenAd;
import cn.ixdania.admobgensdk.ad.listener.ADMobGenSplashAdListener;
import cn.ixdania.admobgensdk.entity.IADMobGenConfiguration;
import cn.ixdania.admobgensdk.entity.IADMobGenSplashAdController;
import cn.ixdania.admobgensdk.inmobi.a.SplashParams;
import cn.ixdania.admobgensdk.inmobi.c.SplashAdHandler;

import com.inmobi.ads.InMobiNative;

public class ADMobGenSplashAdControllerImp implements
		IADMobGenSplashAdController {

	private RelativeLayout splashContainer;
	private InMobiNative nativeAd;
	private SplashAdHandler splashHandler;
	private SplashParams splashParams;
	private IADMobGenAd currentAd;
	private ADMobGenSplashAdListener splashListener;

	/**
	 * Set by loadSplash and cleared by destroyAd, so a second loadSplash on the same
	 * controller before destroyAd returns early.
	 */
	private boolean loading;

	/**
	 * 如果splashContainer未为空，则进行加载
	 */
	private synchronized void loadSplash() {
		try {
			// Every input comes from fields set by loadAd and createSplashContainer, so a call
			// after destroyAd does nothing.
			if (currentAd == null || currentAd.isDestroy()
					|| splashContainer == null || splashParams == null
					|| splashListener == null) {
				return;
			}

			if (loading) {
				return;
			}

			loading = true;

			splashHandler = new SplashAdHandler(currentAd, splashContainer,
					splashParams, splashListener);

			nativeAd = new InMobiNative(currentAd.getActivity(),
					splashParams.getPlacementId(), splashHandler);

			nativeAd.setDownloaderEnabled(true);
			nativeAd.load();
		} catch (Exception e) {
			e.printStackTrace();
			// Failures during construction or load reach the listener as onADFailed instead of
			// propagating.
			if (splashListener != null) {
				splashListener.onADFailed("Inmobie加载开屏广告发生异常");
			}
		}
	}

	@Override
	public RelativeLayout createSplashContainer(IADMobGenAd adMobGenAd) {
		// Repeat calls return the same container; if none exists and the ad is null or destroyed,
		// null is returned.
		if (adMobGenAd != null && !adMobGenAd.isDestroy()
				&& splashContainer == null) {
			splashContainer = new RelativeLayout(adMobGenAd.getActivity());
			ViewGroup.LayoutParams vglp = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			splashContainer.setLayoutParams(vglp);
			// 拦截点击，不做处理
			splashContainer.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
				}
			});
		}
		return splashContainer;
	}

	@Override
	public void destroyAd() {
		if (splashContainer != null) {
			splashContainer.removeAllViews();
			splashContainer = null;
		}
		if (splashHandler != null) {
			splashHandler.destroy();
			splashHandler = null;
		}
		if (nativeAd != null) {
			nativeAd.destroy();
			nativeAd = null;
		}
		splashParams = null;
		currentAd = null;
		splashListener = null;
		loading = false;
	}

	/**
	 * 这个方法里会为开屏广告设置参数，然后开始加载
	 * 
	 * @param adMobGenAd
	 * @param configuration
	 * @param listener
	 * @return
	 */
	@Override
	public boolean loadAd(IADMobGenAd adMobGenAd,
			IADMobGenConfiguration configuration,
			ADMobGenSplashAdListener listener) {
		if (splashContainer == null) {
			return false;
		}

		if (adMobGenAd == null || adMobGenAd.isDestroy()) {
			return false;
		}

		if (configuration == null) {
			return false;
		}

		// These fields are set before the id is validated, so a false return below still leaves
		// them in place until destroyAd.
		currentAd = adMobGenAd;
		splashListener = listener;
		splashParams = new SplashParams();

		try {
			String mPlacementId = configuration
					.getSplashId(adMobGenAd.getAdIndex());

			float screenWidth = adMobGenAd.getActivity().getResources()
					.getDisplayMetrics().widthPixels;

			splashParams.setWidth(screenWidth);
			// The height is a 9:16 portrait ratio of the screen width: 1080 px wide gives 1080 *
			// 16 / 9 = 1920 px.
			splashParams.setHeight(splashParams.getWidth() * 16.0F / 9.0F);
			// Parsed last, so a bad id still leaves width and height set. parseLong throws on
			// non-numeric text, and the placement id is then not updated.
			splashParams.setPlacementId(Long.parseLong(mPlacementId));
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (splashParams.getPlacementId() <= 0) {
			return false;
		}
		// loadSplash returns early if a load is already under way, yet loadAd still returns true.
		loadSplash();
		return true;
	}

}
