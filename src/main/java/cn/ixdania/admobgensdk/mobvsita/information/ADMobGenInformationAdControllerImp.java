/*
 * Starts Mintegral native ad loads for information-flow slots, each with its own handler and an
 * InformationListenerWrapper that reports to the caller's callback. Handlers gather in a list
 * across loads and are released together only by destroyAd, which then clears the list so the
 * controller can load again.
 */
package cn.ixdania.admobgensdk.mobvsita.information;

import android.util.Log;

import cn.ixdania.admobgensdk.ad.IADMobGenAd;
import cn.ixdania.admobgensdk.entity.IADMobGenConfiguration;
import cn.ixdania.admobgensdk.entity.IADMobGenInformationAdCallBack;
import cn.ixdania.admobgensdk.entity.IADMobGenInformationAdController;
import cn.ixdania.admobgensdk.mobvsita.SdkInitManager;
import cn.ixdania.admobgensdk.mobvsita.listener.InformationListenerWrapper;

import com.mintegral.msdk.out.MtgNativeHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ADMobGenInformationAdControllerImp implements IADMobGenInformationAdController {

    /**
     * Grows by one per successful loadAd and is emptied only by destroyAd.
     */
    private List<MtgNativeHandler> nativeHandlers = new ArrayList<>();

    @Override
    public boolean loadAd(IADMobGenAd adMobGenAd, IADMobGenConfiguration adMobGenConfiguration, IADMobGenInformationAdCallBack adMobGenInformationAdCallBack) {
        if (adMobGenAd != null && !adMobGenAd.isDestroy() && adMobGenConfiguration != null) {
            if (!SdkInitManager.getInstance().isInitSuccess()) {
                Log.i("ADMobGen_Inner_Log", adMobGenConfiguration.getSdkName() + " information ad load failed because of init not success");
                return false;
            }
            // The native id depends on both the ad's index and its information-or-native type;
            // ad_num is fixed at 1.
            String mtId = adMobGenConfiguration.getNativeId(adMobGenAd.getAdIndex(), adMobGenAd.getInformationOrNativeType());
            Map<String, Object> properties = MtgNativeHandler.getNativeProperties(mtId);
            properties.put("ad_num", 1);
            MtgNativeHandler nativeHandler = new MtgNativeHandler(properties, adMobGenAd.getActivity());
            // Kept so destroyAd can release it later; the wrapper itself is not stored here.
            nativeHandlers.add(nativeHandler);
            InformationListenerWrapper informationListenerWrapper = new InformationListenerWrapper(nativeHandler, adMobGenInformationAdCallBack);
            nativeHandler.setAdListener(informationListenerWrapper);
            nativeHandler.load();
            return true;
        }
        return false;
    }

    @Override
    public void destroyAd() {
        try {
            // Listeners are cleared before release so the released handler holds no wrapper; an
            // exception is printed and ends the loop before the list is cleared.
            if (nativeHandlers != null && nativeHandlers.size() > 0) {
                for (int i = 0; i < nativeHandlers.size(); i++) {
                    MtgNativeHandler nativeHandler = nativeHandlers.get(i);
                    if (nativeHandler != null) {
                        nativeHandler.setAdListener(null);
                        nativeHandler.setTrackingListener(null);
                        nativeHandler.release();
                    }
                }
                nativeHandlers.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
