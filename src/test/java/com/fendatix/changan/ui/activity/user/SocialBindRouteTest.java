/*
 * Signs in, opens the profile, taps its social-accounts row and checks that the screen started is
 * the social binding screen, reached through the route the app registered at start-up. The backend
 * rule answers the profile's load, and the teardown signs out.
 */
package com.fendatix.changan.ui.activity.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.TestSession;
import com.fendatix.changan.ui.activity.third.SocialBindActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app registers its route table at start-up, so the profile's social-accounts row opens
 * {@code changan://socialBind} through the deep-link router onto the social binding screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialBindRouteTest {

    /**
     * A fresh backend per test, answering the profile's member load.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    @After
    public void endSession() {
        TestSession.signOut();
    }

    @Test
    public void theSocialRowOpensTheBindingScreenByItsRoute() {
        // The profile needs a signed-in member, so the test signs in before building it.
        TestSession.signInToken(backend, "13800000053");
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class, UserInfoActivity.newIntent()).setup().get();
        // The profile's load is answered before the row is tapped.
        shadowOf(Looper.getMainLooper()).idle();

        profile.findViewById(R.id.tv_social_bind).performClick();

        // The started intent names the binding screen, so the route was resolved to its class.
        assertEquals(SocialBindActivity.class.getName(),
                shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
    }
}
