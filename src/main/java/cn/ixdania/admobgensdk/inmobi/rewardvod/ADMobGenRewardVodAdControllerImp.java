/*
 * Loads a rewarded video through an InMobiInterstitial and reports to the caller's callback
 * through RewardVodAdHandler. Only the handler is kept in a field; destroyAd destroys it and
 * clears the field.
 */
package cn.ixdania.admobgensdk.inmobi.rewardvod;

import cn.ixdania.admobgensdk.ad.IADMobGenAd;
import cn.ixdania.admobgensdk.entity.IADMobGenConfiguration;
import cn.ixdania.admobgensdk.entity.IADMobGenRewardVodAdCallBack;
import cn.ixdania.admobgensdk.entity.IADMobGenRewardVodAdController;
import cn.ixdania.admobgensdk.inmobi.c.RewardVodAdHandler;

import com.inmobi.ads.InMobiInterstitial;

public class ADMobGenRewardVodAdControllerImp implements
		IADMobGenRewardVodAdController {

	private RewardVodAdHandler rewardVodHandler;

	@Override
	public void destroyAd() {
		if (rewardVodHandler != null) {
			rewardVodHandler.destroy();
			rewardVodHandler = null;
		}
	}

	@Override
	public boolean loadAd(IADMobGenAd adMobGenAd,
			IADMobGenConfiguration configuration,
			IADMobGenRewardVodAdCallBack adCallBack) {
		if (adMobGenAd == null || adMobGenAd.isDestroy()) {
			return false;
		}

		if (configuration == null) {
			return false;
		}

		long rewardVodId = 0;

		try {
			String id = configuration.getRewardVodId(adMobGenAd.getAdIndex());
			// Any parse failure leaves rewardVodId at 0, and the next check turns that into a
			// false return.
			rewardVodId = Long.parseLong(id);
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (rewardVodId <= 0) {
			return false;
		}

		rewardVodHandler = new RewardVodAdHandler(adCallBack);

		// The ad object is a local, so the controller keeps no reference to it once loading
		// starts.
		InMobiInterstitial rewardVodAd = new InMobiInterstitial(
				adMobGenAd.getActivity(), rewardVodId, rewardVodHandler);

		rewardVodAd.load();

		return true;
	}

}
