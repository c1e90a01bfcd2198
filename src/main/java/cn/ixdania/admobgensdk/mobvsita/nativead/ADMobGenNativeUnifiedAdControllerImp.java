/*
 * Starts Mintegral native loads for unified native ads, asking for the caller-given count each
 * time. Every load gets its own handler and NativeUnifiedListenerWrapper, both appended to lists
 * that destroyAd later walks: it destroys all wrappers, then unhooks and releases all handlers,
 * and sets both lists to null. resume does nothing.
 */
package cn.ixdania.admobgensdk.mobvsita.nativead;

import android.util.Log;

import cn.ixdania.admobgensdk.ad.IADMobGenAd;
import cn.ixdania.admobgensdk.ad.listener.ADMobGenNativeUnifiedListener;
import cn.ixdania.admobgensdk.entity.IADMobGenConfiguration;
import cn.ixdania.admobgensdk.entity.IADMobGenNativeUnifiedAdController;
import cn.ixdania.admobgensdk.mobvsita.SdkInitManager;
import cn.ixdania.admobgensdk.mobvsita.listener.NativeUnifiedListenerWrapper;

import com.mintegral.msdk.out.MtgNativeHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ADMobGenNativeUnifiedAdControllerImp implements IADMobGenNativeUnifiedAdController {

    /**
     * Both lists grow by one entry per successful loadAd and are set to null by destroyAd, which
     * is why every use is null-guarded.
     */
    private List<MtgNativeHandler> nativeHandlers = new ArrayList<>();
    private List<NativeUnifiedListenerWrapper> unifiedListeners = new ArrayList<>();

    @Override
    public boolean loadAd(int i, IADMobGenAd adMobGenAd, IADMobGenConfiguration adMobGenConfiguration, ADMobGenNativeUnifiedListener adMobGenNativeUnifiedListener) {
        // Unlike the information controller, a null listener makes loadAd return false.
        if (adMobGenAd != null && !adMobGenAd.isDestroy() && adMobGenConfiguration != null && adMobGenNativeUnifiedListener != null) {
            if (!SdkInitManager.getInstance().isInitSuccess()) {
                Log.i("ADMobGen_Inner_Log", adMobGenConfiguration.getSdkName() + " NativeUnified ad load failed because of init not success");
                return false;
            }
            Map<String, Object> properties = MtgNativeHandler.getNativeProperties(adMobGenConfiguration.getNativeUnifiedId(adMobGenAd.getAdIndex()));
            // ad_num takes the caller's first argument: loadAd(3, ...) puts 3, where the banner
            // and information controllers fix it at 1.
            properties.put("ad_num", i);
            MtgNativeHandler nativeHandler = new MtgNativeHandler(properties, adMobGenAd.getActivity());
            if (nativeHandlers != null) {
                nativeHandlers.add(nativeHandler);
            }

            NativeUnifiedListenerWrapper nativeUnifiedListenerWrapper = new NativeUnifiedListenerWrapper(nativeHandler, adMobGenAd, adMobGenNativeUnifiedListener);
            if (unifiedListeners != null) {
                unifiedListeners.add(nativeUnifiedListenerWrapper);
            }
            nativeHandler.setAdListener(nativeUnifiedListenerWrapper);
            nativeHandler.load();
            return true;
        }
        return false;
    }

    @Override
    public void resume() {

    }

    @Override
    public void destroyAd() {
        try {
            // Wrappers are destroyed before handlers are released; an exception anywhere is
            // printed and skips the remaining steps, including nulling the lists.
            if (unifiedListeners != null) {
                for (int i = 0; i < unifiedListeners.size(); i++) {
                    unifiedListeners.get(i).destroy();
                }
                unifiedListeners.clear();
                unifiedListeners = null;
            }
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
                nativeHandlers = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
