/*
 * Robolectric tests of three ad adapters, from the baidu, admob and mobvsita packages, as the app
 * sees them. Each test builds a controller and loads it into an ADMobGenBannerView slot with the
 * fixed Configuration. It then idles the main looper so posted callbacks run, and checks the
 * events Heard recorded, in order. JUnit makes a new instance per test, so heard starts empty each
 * time, and openScreen gives each test its own activity and SDK init.
 */
package cn.ixdania.admobgensdk;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.ixdania.admobgensdk.ad.banner.ADMobGenBannerView;
import cn.ixdania.admobgensdk.ad.listener.ADMobGenBannerAdListener;
import cn.ixdania.admobgensdk.ad.listener.ADMobGenInterstitialAdListener;
import cn.ixdania.admobgensdk.ad.listener.ADMobGenSplashAdListener;
import cn.ixdania.admobgensdk.common.ADMobGenSDK;
import cn.ixdania.admobgensdk.entity.IADMobGenConfiguration;
import cn.ixdania.admobgensdk.entity.IAdvertisingInfo;

import com.fendatix.changan.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdAdaptersTest {

    /** The app's settings of one platform: one id per kind, ending in the slot index. */
    static class Configuration implements IADMobGenConfiguration {
        public String getSdkName() { return "test"; }
        public String getAppId() { return "APP"; }
        public String getAppKey() { return "KEY"; }
        public String getBannerId(int index) { return "2001" + index; }
        public String getSplashId(int index) { return "3001" + index; }
        public IAdvertisingInfo getSplash(int index) { return () -> 0; }
        public String getInterstitialId(int index) { return "4001" + index; }
        public String getRewardVodId(int index) { return "5001" + index; }
        public IAdvertisingInfo getRewardVod(int index) { return () -> 1; }
        public String getFullScreenVideoId(int index) { return "6001" + index; }
        public String getNativeId(int index, int type) { return "7001" + index; }
        public String getNativeUnifiedId(int index) { return "8001" + index; }
    }

    /** What the app's listeners heard. */
    static class Heard implements ADMobGenBannerAdListener, ADMobGenSplashAdListener, ADMobGenInterstitialAdListener {
        /**
         * Order matters: tests compare the whole list as a string, e.g. "[receive, exposure]".
         */
        final List<String> events = new ArrayList<>();
        public void onADReceiv() { events.add("receive"); }
        public void onADExposure() { events.add("exposure"); }
        public void onADClick() { events.add("click"); }
        public void onADClose() { events.add("close"); }
        public void onADFailed(String error) { events.add("failed"); }
    }

    private Activity activity;
    private final Heard heard = new Heard();

    @Before
    public void openScreen() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The SDK is initialised with the test activity after setup() has taken the activity
        // through its lifecycle.
        ADMobGenSDK.instance().init(activity);
    }

    private static void idle() {
        // Runs the tasks queued on the main looper so callbacks posted there have fired before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void baiduBannerReportsItsArrivalExposureAndClicksToTheApp() {
        // The baidu adapter's SDK is started before its banner controller loads.
        new cn.ixdania.admobgensdk.baidu.SdkInitImp().init(new Configuration());
        ADMobGenBannerView slot = new ADMobGenBannerView(activity, 0, 0);
        activity.setContentView(slot);
        cn.ixdania.admobgensdk.baidu.banner.ADMobGenBannerAdControllerImp banner =
                new cn.ixdania.admobgensdk.baidu.banner.ADMobGenBannerAdControllerImp();

        // Created before loading so the test can check it becomes the slot's first child.
        RelativeLayout container = banner.createBannerContainer(slot);
        assertTrue(banner.loadAd(slot, new Configuration(), heard));
        idle();

        assertEquals(container, slot.getChildAt(0));
        assertEquals("[receive, exposure]", heard.events.toString());
        ((ViewGroup) container).getChildAt(0).performClick();
        assertEquals("click", heard.events.get(2));
        // loaded again, the new banner takes the first one's place
        assertTrue(banner.loadAd(slot, new Configuration(), heard));
        idle();
        // A second load must replace rather than add: the slot and the container each still hold
        // one child.
        assertEquals(1, slot.getChildCount());
        assertEquals(1, container.getChildCount());
        banner.destroyAd();
        // destroyAd must empty the slot.
        assertEquals(0, slot.getChildCount());
    }

    @Test
    public void admobSplashClosesFromItsSkipButton() {
        cn.ixdania.admobgensdk.admob.splash.ADMobGenSplashAdControllerImp splash =
                new cn.ixdania.admobgensdk.admob.splash.ADMobGenSplashAdControllerImp();
        ADMobGenBannerView slot = new ADMobGenBannerView(activity, 0, 0);
        // The splash container is the content view, so its skip button can be found through the
        // activity.
        activity.setContentView(splash.createSplashContainer(slot));

        assertTrue(splash.loadAd(slot, new Configuration(), heard));
        idle();
        // Skipping after receive and exposure must report close as the last event.
        activity.findViewById(R.id.ad_splash_skip).performClick();

        assertEquals("[receive, exposure, close]", heard.events.toString());
    }

    @Test
    public void mintegralInterstitialShowsOnceLoadedAfterTheSdkStarted() throws Exception {
        cn.ixdania.admobgensdk.mobvsita.interstitial.ADMobGenInterstitialAdControllerImp interstitial =
                new cn.ixdania.admobgensdk.mobvsita.interstitial.ADMobGenInterstitialAdControllerImp();
        ADMobGenBannerView slot = new ADMobGenBannerView(activity, 0, 0);
        // Before the mobvsita SdkInitImp has run, loadAd must return false.
        assertFalse("nothing loads before the SDK started", interstitial.loadAd(slot, new Configuration(), heard));

        new cn.ixdania.admobgensdk.mobvsita.SdkInitImp().init(new Configuration());
        // Polls up to 100 x 20 ms = 2 s for the asynchronous init to succeed; the loop never fails
        // on timeout, the assertion after it does.
        for (int i = 0; i < 100 && !cn.ixdania.admobgensdk.mobvsita.SdkInitManager.getInstance().isInitSuccess(); i++) {
            Thread.sleep(20);
        }
        assertTrue(interstitial.loadAd(slot, new Configuration(), heard));
        idle();

        // The interstitial must report arrival, exposure and close in that order.
        assertEquals("[receive, exposure, close]", heard.events.toString());
    }
}
