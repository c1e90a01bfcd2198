/*
 * Loads InMobi native information-feed ads, with one independent InMobiNative per loadAd call.
 * Each call resolves a numeric id from the configuration and wires a NativeInfoAdHandler to the
 * caller's callback. The handler is kept in a list so destroyAd can destroy every handler that was
 * added.
 */
package cn.ixdania.admobgensdk.inmobi.information;

import cn.ixdania.admobgensdk.ad.IADMobGenAd;
import cn.ixdania.admobgensdk.entity.IADMobGenConfiguration;
import cn.ixdania.admobgensdk.entity.IADMobGenInformationAdCallBack;
import cn.ixdania.admobgensdk.entity.IADMobGenInformationAdController;
import cn.ixdania.admobgensdk.inmobi.c.NativeInfoAdHandler;

import com.inmobi.ads.InMobiNative;

import java.util.ArrayList;
import java.util.List;

public class ADMobGenInformationAdControllerImp implements
		IADMobGenInformationAdController {

	private List<NativeInfoAdHandler> adHolders = new ArrayList<>();

	@Override
	public void destroyAd() {
		try {
			if (adHolders != null) {
				for (int i = 0; i < adHolders.size(); i++) {
					adHolders.get(i).destroy();
				}
				adHolders.clear();
				adHolders = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean loadAd(IADMobGenAd adMobGenAd,
			IADMobGenConfiguration configuration,
			IADMobGenInformationAdCallBack adCallBack) {
		if (adMobGenAd == null || adMobGenAd.isDestroy()) {
			return false;
		}

		if (configuration == null) {
			return false;
		}

		long nativeId = 0;

		try {
			String id = configuration.getNativeId(adMobGenAd.getAdIndex(),
					adMobGenAd.getInformationOrNativeType());
			// A missing or non-numeric id throws here, which leaves nativeId at 0, so the call
			// returns false below.
			nativeId = Long.parseLong(id);
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (nativeId <= 0) {
			return false;
		}

		NativeInfoAdHandler handler = new NativeInfoAdHandler(adCallBack);

		InMobiNative nativeAd = new InMobiNative(adMobGenAd.getActivity(),
				nativeId, handler);
		// The handler gets the ad after construction because the InMobiNative constructor itself
		// takes the handler.
		handler.setNativeAd(nativeAd);

		nativeAd.setDownloaderEnabled(true);
		nativeAd.load();

		if (adHolders != null) {
			adHolders.add(handler);
		}

		return true;
	}

}
