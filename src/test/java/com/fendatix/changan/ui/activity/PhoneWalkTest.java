/*
 * A Robolectric test that runs the app under phone qualifiers with native graphics, so layout and
 * drawing give real sizes. It moves only by ScreenCheck.tap and asserts no faults on each screen
 * and dialog before the tap that leaves it. StartSteps follows each started intent into the next
 * activity and waits on conditions, and the backend rule supplies the verification code for the
 * sign-in. HomeActivity is built through a kept controller so it can be paused for the login and
 * resumed afterwards. The test ends by drawing frames until the user drawer has slid fully open.
 */
package com.fendatix.changan.ui.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.ScreenCheck;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.ui.view.VerifyInputView;
import com.fendatix.changan.user.UserSessionManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A first-time user on a 360 x 740 dp phone goes from the launcher to the home screen, through
 * each home tab and the car filter, signs in and opens the user drawer, by touch only; every
 * screen and dialog on the way shows its controls with a size, on the screen and within reach.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class PhoneWalkTest {
    /**
     * The number typed on the login screen, and the key for looking up the code the backend
     * issued.
     */
    private static final String MOBILE = "13800000910";

    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Logging out both before and after means every run starts signed out, even after a failed run
     * leaves the shared session signed in.
     */
    @Before
    @After
    public void signedOut() {
        UserSessionManager.getInstance().logout();
    }

    @Test
    public void theStartTheHomeTabsAndTheDrawerFitAPhone() throws Exception {
        Activity splash = StartSteps.launch();
        assertFits(splash.getWindow().getDecorView());
        assertFits(StartSteps.latestDialog().getWindow().getDecorView());
        ScreenCheck.tap(StartSteps.latestDialog().findViewById(R.id.btnConfirm));
        StartSteps.answerPermissions(splash, true);

        Activity advert = StartSteps.follow(StartSteps.nextScreen(splash));
        assertFits(advert.getWindow().getDecorView());
        ScreenCheck.tap(advert.findViewById(R.id.tvSkipInstant));

        Activity guide = StartSteps.follow(StartSteps.nextScreen(advert));
        assertFits(guide.getWindow().getDecorView());
        ScreenCheck.tap(guide.findViewById(R.id.iv_img));

        // Building the home screen from the guide's next intent, instead of following it, keeps
        // the controller for the pause and resume below.
        ActivityController<HomeActivity> homeScreen = Robolectric.buildActivity(HomeActivity.class,
                StartSteps.nextScreen(guide)).setup();
        HomeActivity home = homeScreen.get();
        View window = home.getWindow().getDecorView();
        StartSteps.waitUntil(() -> StartSteps.latestDialog() != null && StartSteps.latestDialog().isShowing()
                && StartSteps.latestDialog().findViewById(R.id.slide) != null); // the day's first opening shows the banners
        View banners = StartSteps.latestDialog().getWindow().getDecorView();
        assertFits(banners);
        ScreenCheck.tap(banners.findViewById(R.id.img_cancel));
        assertFits(window);
        for (int tab : new int[]{R.id.rbIntelligentTravel, R.id.rblongrentCar, R.id.rbTestDrive, R.id.rbHuiBusCar,
                R.id.rbInstantRent}) {
            ScreenCheck.tap(home.findViewById(tab));
            // The condition holds at once, so the check waits only for whatever
            // StartSteps.waitUntil runs before testing it.
            StartSteps.waitUntil(() -> true);
            assertFits(window);
        }

        ScreenCheck.tap(home.findViewById(R.id.lay_screen));
        StartSteps.waitUntil(() -> true);
        // ShadowDialog.getLatestDialog gives the dialog shown last, here the one the tap on
        // lay_screen opened.
        View filter = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertFits(filter);
        ScreenCheck.tap(filter.findViewById(R.id.view));

        ScreenCheck.tap(home.findViewById(R.id.imgLeftAvater)); // signed out, the avatar asks for a login
        // Home is paused while the login screen is in front and resumed only once the login has
        // finished.
        homeScreen.pause();
        Activity login = StartSteps.follow(StartSteps.nextScreen(home));
        assertFits(login.getWindow().getDecorView());
        ScreenCheck.tap(login.findViewById(R.id.checkBox));
        ((EditText) login.findViewById(R.id.et_mobile)).setText(MOBILE);
        ScreenCheck.tap(login.findViewById(R.id.action_next));
        StartSteps.waitUntil(() -> login.findViewById(R.id.verify_code) != null);
        assertFits(login.getWindow().getDecorView());
        VerifyInputView code = login.findViewById(R.id.verify_code);
        ((EditText) code.getChildAt(0)).setText(backend.state().codeFor(MOBILE));
        StartSteps.waitUntil(login::isFinishing);

        homeScreen.resume();
        // With member and credit info loaded, the avatar opens the user drawer instead of the
        // login.
        StartSteps.waitUntil(() -> GlobalContext.getInstance().getMemberInfo() != null
                && GlobalContext.getInstance().getCreditScoreInfo() != null);
        ScreenCheck.tap(home.findViewById(R.id.imgLeftAvater));
        View drawer = home.findViewById(R.id.fragmentUserDrawer);
        // A left edge of 0 means the drawer has slid fully open.
        drawFramesUntil(window, () -> drawer.getLeft() == 0);
        assertFits(window);
    }

    private static void assertFits(View window) {
        // Comparing with an empty list makes a failing run print every fault at once.
        assertEquals(Collections.emptyList(), ScreenCheck.faults(window));
    }

    /** Runs the main looper and draws the window a frame at a time, as a phone does while a drawer slides. */
    private static void drawFramesUntil(View window, Callable<Boolean> settled) throws Exception {
        // The window must already have a size, since createBitmap rejects zero.
        Canvas canvas = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
        // At most 200 frames of 16 ms, about 3.2 s of looper time, ending as soon as the condition
        // holds.
        for (int frame = 0; frame < 200 && !settled.call(); frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            window.draw(canvas);
        }
        // Checking again after the loop makes 200 frames without settling a failure.
        assertTrue("the drawer settles", settled.call());
    }
}
