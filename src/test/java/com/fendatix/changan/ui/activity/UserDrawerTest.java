package com.fendatix.changan.ui.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.TestSession;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.ui.activity.user.CreditScoreActivity;
import com.fendatix.changan.user.UserSessionManager;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The user drawer of the home screen for a signed-in member: the home loads the member's credit
 * score, and the drawer's score row opens the score page with it.
 */
@RunWith(RobolectricTestRunner.class)
public class UserDrawerTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    @After
    public void signOut() {
        UserSessionManager.getInstance().logout();
    }

    @Test
    public void theScoreRowOpensTheScoreTheHomeLoaded() throws Exception {
        UserSessionManager.getInstance().logout();
        TestSession.signIn(backend, "13800000057");
        HomeActivity home = (HomeActivity) StartSteps.follow(HomeActivity.createIntent());
        StartSteps.waitUntil(() -> GlobalContext.getInstance().getCreditScoreInfo() != null);

        home.findViewById(R.id.rlCreditScore).performClick();
        CreditScoreActivity score = (CreditScoreActivity) StartSteps.follow(StartSteps.nextScreen(home));

        assertEquals("100", ((TextView) score.findViewById(R.id.tvCreditNum)).getText().toString());
        assertEquals("良好", ((TextView) score.findViewById(R.id.tvCreditLevelName)).getText().toString());
    }
}
