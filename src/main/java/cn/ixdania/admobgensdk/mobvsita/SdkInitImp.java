/*
 * Initializes the Mintegral SDK once per process on a background thread. init marks the start in
 * SdkInitManager so later calls return at once. A worker thread with its own Looper then runs the
 * SDK init, records completion and drains its message queue. Finally it posts notifyInitFinished
 * to the main thread.
 */
package cn.ixdania.admobgensdk.mobvsita;

import android.os.Handler;
import android.os.Looper;

import cn.ixdania.admobgensdk.common.ADMobGenSDK;
import cn.ixdania.admobgensdk.common.ISdkInit;
import cn.ixdania.admobgensdk.entity.IADMobGenConfiguration;

import com.mintegral.msdk.MIntegralConstans;
import com.mintegral.msdk.MIntegralSDK;
import com.mintegral.msdk.out.MIntegralSDKFactory;

/**
 * 初始化sdk，只在第一次调用有效，重复调用无效
 */
public class SdkInitImp implements ISdkInit {

    /**
     * Bound to the main looper in the constructor, so the completion notice runs on the UI thread
     * whichever thread calls init.
     */
    private Handler mainHandler;

    public SdkInitImp() {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void init(final IADMobGenConfiguration configuration) {
        if (configuration == null) {
            return;
        }

        // The start flag is set before the thread runs, so a second init while the first is still
        // running also returns here.
        if (SdkInitManager.getInstance().isInitStarted()) {
            return;
        }

        SdkInitManager.getInstance().setInitStarted(true);
        new Thread(new Runnable() {

            @Override
            public void run() {
                // The worker needs its own Looper because new Handler() below requires one on the
                // current thread.
                Looper.prepare();
                MIntegralConstans.DEBUG = ADMobGenSDK.instance()
                        .isOpenDebugLog();
                MIntegralSDK iMTGSDK = MIntegralSDKFactory.getMIntegralSDK();
                iMTGSDK.init(
                        iMTGSDK.getMTGConfigurationMap(configuration.getAppId(),
                                configuration.getAppKey()), ADMobGenSDK
                                .instance().getAdMobSdkContext());
                SdkInitManager.getInstance().setInitFinished(true);
                // Queued behind the messages already posted during init, so those run before the
                // looper quits.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        Looper.myLooper().quit();
                    }
                });
                // Blocks until the queued quit runs, processing whatever the SDK init posted to
                // this thread.
                Looper.loop();
                // Runs only after loop returns, so notifyInitFinished follows setInitFinished and
                // the init's queued messages.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        SdkInitManager.getInstance().notifyInitFinished();
                    }
                });
            }
        }).start();

    }

    @Override
    public String getPlatform() {
        return "mobvsita";
    }

    @Override
    public void beforInit() {
    }

    @Override
    public String getSdkVersion() {
        return "1.2.4.2";
    }

}
