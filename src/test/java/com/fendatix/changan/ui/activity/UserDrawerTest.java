package com.fendatix.changan.ui.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The user drawer of the home screen for a signed-in member: the home loads the member's credit
 * score, and the drawer's score row opens the score page with it; the marks of open violations
 * and of items to pay show while there are any, and go when home, shown again, finds them paid.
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

    @Test
    public void theMarksOfOpenViolationsAndItemsToPayGoOnceTheyArePaid() throws Exception {
        TestSession.signIn(backend, "13800000058");
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class,
                HomeActivity.createIntent()).setup();
        View home = controller.get().getWindow().getDecorView();
        StartSteps.waitUntil(() -> home.findViewById(R.id.imgLeftAvaterCount).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, home.findViewById(R.id.violationWaitHandle).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.accountWaitHandle).getVisibility());

        synchronized (backend.state()) { // paid, as the fine's and the item's pay screens leave them
            backend.state().table("violations").forEach(v -> v.addProperty("status", 2));
            backend.state().table("orders").stream().filter(o -> o.has("waitPays")).forEach(o ->
                    o.getAsJsonArray("waitPays").forEach(i -> i.getAsJsonObject().addProperty("payState", 2)));
        }
        controller.pause().resume();

        StartSteps.waitUntil(() -> home.findViewById(R.id.imgLeftAvaterCount).getVisibility() == View.GONE);
        assertEquals(View.GONE, home.findViewById(R.id.violationWaitHandle).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.accountWaitHandle).getVisibility());
    }
}
