/*
 * Opens HomeActivity and switches tabs by clicking their radio buttons. Each tab's fragment is
 * then found by its tag in the support fragment manager, and the test waits on recorded backend
 * requests and on views until the tab has loaded. Several tests read the expected value from the
 * backend's recorded answer or state, so they do not rely on fixed data. Tests that sign in rely
 * on the @After logout to leave no session behind.
 */
package com.fendatix.changan.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.TestSession;
import com.fendatix.changan.bean.ShareMessageBean;
import com.fendatix.changan.ui.activity.share.MyShareDialogActivity;
import com.fendatix.changan.user.UserSessionManager;
import com.fendatix.changan.ui.fragment.CarInfoFragmentNew;
import com.fendatix.changan.ui.fragment.IntelligentTravelFragment;
import com.fendatix.changan.ui.fragment.LongRentHomeFragment;
import com.fendatix.changan.ui.fragment.TestDriveFragment;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Each tab of the home screen opens its service and shows what it loads from the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * The session lives in a singleton that outlasts a test; a signed-in member leaves with it.
     */
    @After
    public void signOut() {
        UserSessionManager.getInstance().logout();
    }

    private HomeActivity openHome() {
        return (HomeActivity) StartSteps.follow(HomeActivity.createIntent());
    }

    /**
     * Clicks the tab, waits until its fragment can be found under the tag, and checks that it is
     * visible; the wait is needed because the fragment is not there right after the click.
     */
    private Fragment open(HomeActivity home, int tab, String tag) throws Exception {
        home.findViewById(tab).performClick();
        StartSteps.waitUntil(() -> home.getSupportFragmentManager().findFragmentByTag(tag) != null);
        Fragment fragment = home.getSupportFragmentManager().findFragmentByTag(tag);
        assertTrue(fragment.isVisible());
        return fragment;
    }

    @Test
    public void homeOpensOnTheInstantTab() {
        HomeActivity home = openHome();

        // The instant tab is already attached and visible when home opens, so no click or wait is
        // needed.
        Fragment instant = home.getSupportFragmentManager().findFragmentByTag("jixing");
        assertTrue(instant instanceof CarInfoFragmentNew);
        assertTrue(instant.isVisible());
    }

    @Test
    public void aSignedInMembersHomeCountsDownTheShareCampaign() throws Exception {
        String token = TestSession.signInToken(backend, "13800000008");
        HomeActivity home = openHome();

        View reward = home.findViewById(R.id.linearForReward);
        TextView left = home.findViewById(R.id.tvDuration);
        // The countdown text must be at least five digits, a colon, two digits, a colon and two
        // digits, for example 12345:06:07, and the strip must be visible.
        StartSteps.waitUntil(() -> reward.getVisibility() == View.VISIBLE && left.getText().toString().matches("\\d{5,}:\\d\\d:\\d\\d"));
        // The countdown request has to carry the token signIn stored, which ties the countdown to
        // the signed-in member.
        assertEquals(token, backend.received("carshare/activity/fission/countdouwn").get(0).str("access_token"));

        reward.performClick();
        StartSteps.waitUntil(() -> !backend.received("carshare/activity/fission/check").isEmpty());
        // The share screen is read only after the check request has arrived, and that request has
        // to name the campaign as "7".
        assertEquals("7", backend.received("carshare/activity/fission/check").get(0).str("csActivityIn"));
        // Taken from the shadow because the share screen is only inspected here, never run.
        android.content.Intent share = org.robolectric.Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(MyShareDialogActivity.class.getName(), share.getComponent().getClassName());
        ShareMessageBean message = share.getParcelableExtra("shareMessage");
        assertEquals("分享领券", message.getTitle());
        // The share link has to end with the inviter's member number, looked up in the backend
        // state through the same token.
        assertEquals("https://invite.service.example/invite?inviter="
                + backend.state().memberOf(token).get("memberNum").getAsString(), message.getShare_url());
    }

    @Test
    public void longRentTabShowsTheCityAndItsNearestStore() throws Exception {
        HomeActivity home = openHome();

        Fragment longRent = open(home, R.id.rblongrentCar, "changduanzu");

        assertTrue(longRent instanceof LongRentHomeFragment);
        // Switching tabs hides the instant fragment rather than leaving both visible.
        assertFalse(home.getSupportFragmentManager().findFragmentByTag("jixing").isVisible());
        StartSteps.waitUntil(() -> !backend.received("book/getStores").isEmpty());
        // The expected store is the first entry in the stores answer's data.list, so the test
        // follows whatever order the backend gives.
        String nearest = new JsonParser().parse(backend.received("book/getStores").get(0).answer()).getAsJsonObject()
                .getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject().get("storeName").getAsString();
        TextView store = (TextView) longRent.getView().findViewById(R.id.tv_getaddress);
        // The store name is filled in after the answer arrives, so it is polled.
        StartSteps.waitUntil(() -> nearest.equals(store.getText().toString()));
        // Exactly one banner request shows that the tab loads its banners once when it opens.
        assertEquals(1, backend.received("book/bannerList").size());
    }

    @Test
    public void testDriveTabShowsTheModelsOfTheMainPage() throws Exception {
        HomeActivity home = openHome();

        Fragment testDrive = open(home, R.id.rbTestDrive, "shijia");

        assertTrue(testDrive instanceof TestDriveFragment);
        TextView firstBrand = (TextView) testDrive.getView().findViewById(R.id.tv_brand1);
        // The first brand label is the sign that the main page answer has arrived; the model list
        // is counted only after that.
        StartSteps.waitUntil(() -> "晨风".equals(firstBrand.getText().toString()));
        RecyclerView models = (RecyclerView) testDrive.getView().findViewById(R.id.recyclerView);
        // The adapter has to hold the three models from this backend's main page answer.
        assertEquals(3, models.getAdapter().getItemCount());
    }

    @Test
    public void intelligentTabAsksForTheMembersTripAndWithoutOneShowsTheMapOnly() throws Exception {
        // A member is signed in because the trip request sends the access token.
        TestSession.signIn(backend, "13800000007");
        HomeActivity home = openHome();

        Fragment intelligent = open(home, R.id.rbIntelligentTravel, "zhixing");

        assertTrue(intelligent instanceof IntelligentTravelFragment);
        StartSteps.waitUntil(() -> !backend.received("selfdriving/api/oc/getTopMessage").isEmpty());
        // Mapping the sent token back to a member in the backend state shows that the request was
        // made for the member signed in above.
        assertEquals("13800000007", backend.state().memberOf(backend.received("selfdriving/api/oc/getTopMessage")
                .get(0).str("access_token")).get("mobile").getAsString());
        // With no trip in the answer, the tip list stays GONE and only the map is left.
        assertEquals(View.GONE, intelligent.getView().findViewById(R.id.recyclerView).getVisibility());
    }
}
