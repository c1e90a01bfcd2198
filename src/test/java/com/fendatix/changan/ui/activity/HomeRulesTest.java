/*
 * Robolectric tests that start HomeActivity through StartSteps against a fake backend supplied by
 * BackendRule, which records each request by path. Each test waits with StartSteps.waitUntil for
 * asynchronous work, then checks the requests sent, the dialogs shown, views, or values stored in
 * preferences. Two tests drive the rent-city listener directly, one of them through
 * RentLocationManager after an earlier HomeActivity was destroyed.
 */
package com.fendatix.changan.ui.activity;

import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.TestSession;
import com.fendatix.changan.user.UserSessionManager;
import com.fendatix.changan.bean.AppVersionBean;
import com.fendatix.changan.bean.LongOrShortHostBean;
import com.fendatix.changan.config.RentLocationManager;
import com.fendatix.changan.support.SharedPreferencesUtil;
import com.fendatix.changan.utils.SpHelper;
import com.fendatix.changan.widget.SlideShowView;
import com.fendatix.common.utils.java.DateTimeUtils;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The home screen's rules: the day's banner dialog (at most three showings a day), the unread
 * message dot, the rent city in the title, and the update dialog for a newer app version.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeRulesTest {

    /**
     * received(path) lists the requests that reached the fake backend for that path; url() gives
     * its base address.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * The session lives in a singleton that outlasts a test; a signed-in member leaves with it.
     */
    @After
    public void signOut() {
        UserSessionManager.getInstance().logout();
    }

    @Test
    public void theFirstOpeningOfTheDayShowsTheHomeBanners() throws Exception {
        // follow starts the intent as the system would and returns the resulting activity.
        HomeActivity home = (HomeActivity) StartSteps.follow(HomeActivity.createIntent());

        // The banner dialog appears asynchronously; wait for a dialog that contains the slide
        // view.
        StartSteps.waitUntil(() -> StartSteps.latestDialog() != null
                && StartSteps.latestDialog().findViewById(R.id.slide) != null);

        SlideShowView slides = (SlideShowView) StartSteps.latestDialog().findViewById(R.id.slide);
        assertEquals(2, slides.getBannerImageList().size());
        assertEquals("3", backend.received("guidePage").get(0).str("type"));
        // The day's counter is 1 after the first showing.
        assertEquals(1, SharedPreferencesUtil.getValue(home, "todayBannerTimes", 0));
    }

    @Test
    public void afterThreeShowingsTodayNoBannersAreAskedFor() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Today's date as the first-use day plus a count of 3 makes the home screen treat the
        // daily limit as reached.
        SharedPreferencesUtil.putValue(app, "todayFirstUseApp", DateTimeUtils.formatDate(new Date(), "yyyy-MM-dd"));
        SharedPreferencesUtil.putValue(app, "todayBannerTimes", 3);

        StartSteps.follow(HomeActivity.createIntent());

        // The startManage request shows that startup requests have gone out, so an absent
        // guidePage request is meaningful.
        StartSteps.waitUntil(() -> !backend.received("startManage").isEmpty());
        assertTrue(backend.received("guidePage").isEmpty());
    }

    @Test
    public void unreadMessagesOfTheSignedInMemberShowTheMessageDot() throws Exception {
        TestSession.signIn(backend, "13800000009");

        HomeActivity home = (HomeActivity) StartSteps.follow(HomeActivity.createIntent());

        // The dot is shown only after the message request answers, hence the wait.
        StartSteps.waitUntil(() -> home.findViewById(R.id.imgRightMessageCount).getVisibility() == View.VISIBLE);
        assertFalse(backend.received("carshare/getMessageModule").isEmpty());
    }

    @Test
    public void aChosenRentCityBecomesTheTitleAndTheStoredHost() {
        HomeActivity home = (HomeActivity) StartSteps.follow(HomeActivity.createIntent());
        LongOrShortHostBean chengdu = new LongOrShortHostBean("成都", "成都");
        chengdu.setShId(2);

        // What RentLocationManager tells its listeners when the user picks another city.
        home.onHostChanged(null, chengdu);

        assertEquals("成都", ((TextView) home.findViewById(R.id.tvMainTitleHost)).getText().toString());
        // The host id 2 is stored as a long under "hostId".
        assertEquals(2L, SpHelper.getLong(home, "hostId", 0L));
    }

    @Test
    public void aCityChosenAfterTheHomeScreenWasRecreatedReachesOnlyTheLiveOne() {
        // A first HomeActivity is built and destroyed so that any listener it left registered
        // would also be told of the change below.
        Robolectric.buildActivity(HomeActivity.class, HomeActivity.createIntent()).setup().destroy();
        HomeActivity home = (HomeActivity) StartSteps.follow(HomeActivity.createIntent());
        RentLocationManager manager = RentLocationManager.getInstance();
        LongOrShortHostBean before = manager.getHost();
        // Picks a city different from the current one so setHost is a real change.
        String city = "重庆".equals(manager.getHostName()) ? "西安" : "重庆";

        try {
            manager.setHost(new LongOrShortHostBean(city, city));
            assertEquals(city, ((TextView) home.findViewById(R.id.tvMainTitleHost)).getText().toString());
        } finally {
            // The manager is a singleton, so its host is put back for later tests.
            manager.setHost(before);
        }
    }

    @Test
    public void aForcedNewerVersionOffersOnlyTheUpdate() {
        HomeActivity home = (HomeActivity) StartSteps.follow(HomeActivity.createIntent());
        // upgradeFlag 1 marks the forced update; the download address points at the fake backend.
        AppVersionBean newer = new Gson().fromJson(
                "{\"version\":\"5.6.0\",\"content\":\"新功能\",\"upgradeFlag\":1,\"fileUrl\":\"" + backend.url() + "download/changan.apk\"}",
                AppVersionBean.class);

        home.showAppVersion(newer);

        Dialog update = StartSteps.latestDialog();
        assertTrue(update.isShowing());
        // The version is shown with a "V" prefix.
        assertEquals("V5.6.0", ((TextView) update.findViewById(R.id.tvUpdateAppVersion)).getText().toString());
        assertEquals("新功能", ((TextView) update.findViewById(R.id.tvDialogContentValue)).getText().toString());
        // With the decline button gone, the dialog leaves only the update.
        assertEquals(View.GONE, update.findViewById(R.id.btnDisagree).getVisibility());
    }
}
