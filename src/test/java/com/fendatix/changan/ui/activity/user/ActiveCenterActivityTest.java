/*
 * Checks the campaign screen against the guidePage requests the backend rule receives. The first
 * test opens the screen as the drawer does, through ActiveCenterActivity.start on a host activity,
 * then follows the campaign tap into the web page. The second test builds the screen directly and
 * calls onLoadMore by hand, idling between calls to control which load is still running.
 */
package com.fendatix.changan.ui.activity.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.fendatix.backend.ApiRequest;
import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.ui.activity.BaseWebActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * "活动中心" as the user drawer opens it: it lists the server's campaigns, and a campaign with a
 * link opens it in the web page under its title; scrolling to the end again while a page loads
 * does not skip the page after it.
 */
@RunWith(RobolectricTestRunner.class)
public class ActiveCenterActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void listsTheCampaignsAndOpensALinkedOne() {
        // A plain Activity hosts the start call, so the test can pick up the intent that start
        // sends.
        Activity drawerHost = Robolectric.buildActivity(Activity.class).setup().get();
        ActiveCenterActivity.start(drawerHost);
        ActiveCenterActivity activity = Robolectric.buildActivity(ActiveCenterActivity.class,
                shadowOf(drawerHost).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The campaign list is asked for with type 3.
        assertEquals("3", backend.received("guidePage").get(0).str("type"));
        RecyclerView campaigns = activity.findViewById(R.id.recyclerView);
        // measure(0, 0) passes unspecified specs; the layout that follows creates the rows, so
        // child 0 is the first campaign.
        campaigns.measure(0, 0);
        campaigns.layout(0, 0, 480, 1600);
        assertEquals("周末自驾游", ((TextView) campaigns.getChildAt(0).findViewById(R.id.tvActiveTitle)).getText().toString());

        // Tapping the first campaign starts BaseWebActivity with the campaign's link in the url
        // extra.
        campaigns.getChildAt(0).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaseWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://pool.service.example/activity/weekend", page.getStringExtra("url"));
    }

    @Test
    public void reachingTheEndAgainWhileAPageLoadsSkipsNoPage() {
        ActiveCenterActivity activity = Robolectric.buildActivity(ActiveCenterActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The second call comes while the page asked for by the first is still loading, because
        // the looper has not run yet.
        activity.onLoadMore(null);
        activity.onLoadMore(null);
        shadowOf(Looper.getMainLooper()).idle();
        activity.onLoadMore(null);
        shadowOf(Looper.getMainLooper()).idle();

        // Three requests in all: the screen's first load, then page 1 and page 2. The call made
        // during loading added no request and moved the page on by nothing, so the call after it
        // asks for page 2.
        List<ApiRequest> pages = backend.received("guidePage");
        assertEquals(3, pages.size());
        assertEquals("1", pages.get(1).str("page"));
        assertEquals("2", pages.get(2).str("page"));
    }
}
