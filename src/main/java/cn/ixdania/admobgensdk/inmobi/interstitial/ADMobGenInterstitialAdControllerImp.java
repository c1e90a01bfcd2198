/*
 * Loads an InMobi interstitial for the caller's listener. loadAd turns the configured id into a
 * positive long, then builds an InterstitialAdHandler and an InMobiInterstitial around it and
 * starts loading. destroyAd destroys the handler and drops both field references.
 */
package cn.ixdania.admobgensdk.inmobi.interstitial;

import cn.ixdania.admobgensdk.ad.IADMobGenAd;
import cn.ixdania.admobgensdk.ad.listener.ADMobGenInterstitialAdListener;
import cn.ixdania.admobgensdk.entity.IADMobGenConfiguration;
import cn.ixdania.admobgensdk.entity.IADMobGenInterstitialAdController;
import cn.ixdania.admobgensdk.inmobi.c.InterstitialAdHandler;

import com.inmobi.ads.InMobiInterstitial;

public class ADMobGenInterstitialAdControllerImp implements
		IADMobGenInterstitialAdController {

	private InMobiInterstitial interstitialAd;
	private InterstitialAdHandler interstitialHandler;

	@Override
	public void destroyAd() {
		try {
			interstitialAd = null;

			if (interstitialHandler != null) {
				interstitialHandler.destroy();
				interstitialHandler = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean loadAd(IADMobGenAd adMobGenAd,
			IADMobGenConfiguration configuration,
			ADMobGenInterstitialAdListener adListener) {
		if (adMobGenAd == null || adMobGenAd.isDestroy()) {
			return false;
		}

		if (configuration == null) {
			return false;
		}

		long interstitialId = 0;

		try {
			String id = configuration.getInterstitialId(adMobGenAd
					.getAdIndex());
			// A missing or non-numeric id throws here, so interstitialId stays 0 and loadAd
			// returns false.
			interstitialId = Long.parseLong(id);
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (interstitialId <= 0) {
			return false;
		}

		// Each call overwrites both fields, so destroyAd only reaches the handler from the latest
		// load.
		interstitialHandler = new InterstitialAdHandler(adListener);

		interstitialAd = new InMobiInterstitial(adMobGenAd.getActivity(),
				interstitialId, interstitialHandler);

		interstitialAd.load();

		return true;
	}

}
