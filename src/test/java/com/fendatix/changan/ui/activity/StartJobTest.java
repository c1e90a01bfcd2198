/*
 * Four start-up scenarios, each beginning at the manifest's launcher activity through StartSteps.
 * BackendRule answers the app's requests and records them, so a test can check what was asked
 * through received("guidePage"). The first-run test agrees, grants the permissions and walks
 * through splash, advert, guide and home. The decline and deny tests check that the guidePage
 * request list stays empty. The later-launch test presets the agreement, the current version code
 * and the granted permissions, so the splash shows no dialog and the advert skip leads straight
 * home. The state these tests rely on lives in shared preferences and the shadow application,
 * which Robolectric rebuilds for each test.
 */
package com.fendatix.changan.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.widget.RadioButton;
import android.widget.TextView;

import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.support.SharedPreferencesUtil;
import com.fendatix.changan.ui.fragment.CarInfoFragmentNew;
import com.fendatix.changan.user.HolidayIconCache;
import com.fendatix.common.utils.java.PreferenceUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start as a user meets it: the agreement, the permissions, the splash banners, the
 * guide and the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void acceptingAndGrantingLeadsThroughBannerAndGuideToTheInstantTab() throws Exception {
        Activity splash = StartSteps.launch();
        assertTrue(splash instanceof SplashActivity);

        StartSteps.agree();

        // The flag is read with default false, so a missing key counts as not agreed; the confirm
        // click must have written true.
        assertTrue((Boolean) SharedPreferencesUtil.getValue(splash, "agreement", false));
        // List equality compares element by element, so the splash must request the four
        // permissions in exactly the order PERMISSIONS lists them.
        assertEquals(Arrays.asList(StartSteps.PERMISSIONS),
                Arrays.asList(shadowOf(splash).getLastRequestedPermission().requestedPermissions));
        // The holiday icons of the day are kept for the home screen, marked as changed.
        StartSteps.waitUntil(() -> PreferenceUtils.getBoolean(splash, "isChangeIcon", false));
        // The message-centre address must start with this test's backend URL, which shows the
        // cached icons came from this run's response.
        assertTrue(HolidayIconCache.getInstance().getIcon().getMsgCenter().startsWith(backend.url()));

        StartSteps.answerPermissions(splash, true);
        // answerPermissions already popped the permission request intent from the same queue, so
        // the next started activity here is the banner screen.
        Intent banner = StartSteps.nextScreen(splash);

        // The first recorded guidePage request carried type "2"; the decline and deny tests assert
        // that this list stays empty.
        assertEquals("2", backend.received("guidePage").get(0).str("type"));
        assertEquals(AdvertisementActivity.class.getName(), banner.getComponent().getClassName());
        Activity advert = StartSteps.follow(banner);
        // On this first run no VersionCode is stored, and skipping the advert leads to the guide.
        // The later-launch test stores the current version code, and the same skip leads home.
        advert.findViewById(R.id.tvSkipInstant).performClick();
        Intent guide = StartSteps.nextScreen(advert);
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());
        Activity guideScreen = StartSteps.follow(guide);
        guideScreen.findViewById(R.id.iv_img).performClick();
        HomeActivity home = (HomeActivity) StartSteps.follow(StartSteps.nextScreen(guideScreen));

        // The instant tab is found by its fragment tag "jixing"; it must be visible, and its radio
        // button checked, right after the guide.
        Fragment instant = home.getSupportFragmentManager().findFragmentByTag("jixing");
        assertTrue(instant instanceof CarInfoFragmentNew);
        assertTrue(instant.isVisible());
        assertTrue(((RadioButton) home.findViewById(R.id.rbInstantRent)).isChecked());
    }

    @Test
    public void decliningTheAgreementAsksOnceMoreBeforeLeaving() {
        Activity splash = StartSteps.launch();
        Dialog agreement = StartSteps.latestDialog();

        // btnCancel on the agreement dialog does not leave at once; it opens a second dialog.
        StartSteps.clickInDialog(agreement, R.id.btnCancel);

        Dialog exit = StartSteps.latestDialog();
        // assertNotSame rules out the first dialog merely staying on screen.
        assertNotSame(agreement, exit);
        assertTrue(exit.isShowing());
        assertEquals("不同意并退出", ((TextView) exit.findViewById(R.id.btnCancel)).getText().toString());
        // Declining must store nothing and must send no guidePage request.
        assertFalse((Boolean) SharedPreferencesUtil.getValue(splash, "agreement", false));
        assertTrue(backend.received("guidePage").isEmpty());
    }

    @Test
    public void aDeniedPermissionOffersTheSettingsAndCancelGoesHome() throws Exception {
        Activity splash = StartSteps.launch();
        StartSteps.agree();

        StartSteps.answerPermissions(splash, false);
        // With the permissions denied, the latest dialog is an AlertDialog offering the settings;
        // its negative button must start home and finish the splash.
        AlertDialog settings = (AlertDialog) StartSteps.latestDialog();
        assertTrue(settings.isShowing());
        settings.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        assertEquals(HomeActivity.class.getName(), StartSteps.nextScreen(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertTrue(backend.received("guidePage").isEmpty());
    }

    @Test
    public void aLaterLaunchSkipsTheAgreementAndTheGuide() throws Exception {
        // Presets the three facts of a returning user: agreement accepted, a stored version code
        // equal to the current one, and the permissions already granted.
        SharedPreferencesUtil.putValue(RuntimeEnvironment.getApplication(), "agreement", true);
        SharedPreferencesUtil.putValue(RuntimeEnvironment.getApplication(), "VersionCode", GlobalContext.getVersionCode());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(StartSteps.PERMISSIONS);

        Activity splash = StartSteps.launch();
        // latestDialog is null when no dialog was shown in this test, so this accepts either no
        // dialog or one that is not showing.
        assertFalse(StartSteps.latestDialog() != null && StartSteps.latestDialog().isShowing());
        // No permission request intent is queued here, so the first started activity is the advert
        // screen.
        Activity advert = StartSteps.follow(StartSteps.nextScreen(splash));
        advert.findViewById(R.id.tvSkipInstant).performClick();

        assertEquals(HomeActivity.class.getName(), StartSteps.nextScreen(advert).getComponent().getClassName());
    }
}
