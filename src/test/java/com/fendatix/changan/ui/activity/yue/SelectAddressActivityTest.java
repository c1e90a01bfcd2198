/*
 * Logs a user in directly through UserSessionManager rather than through the fake backend, then
 * opens SelectAddressActivity with a title, hint and city. The test checks that choosing from
 * favourites returns that place. It answers the favourites screen's start with a PoiItem through
 * receiveResult, and the search screen must then finish with RESULT_OK and that same item.
 */
package com.fendatix.changan.ui.activity.yue;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.fendatix.changan.R;
import com.fendatix.changan.user.UserData;
import com.fendatix.changan.user.UserSessionManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The start-address search as the booking opens it: a favourite is passed back as chosen. */
@RunWith(RobolectricTestRunner.class)
public class SelectAddressActivityTest {
    private SelectAddressActivity activity;

    @Before
    public void open() {
        UserData user = new UserData();
        user.setAccessToken("t");
        user.setMemberId(41L);
        // The session is set before the activity is built, because setup runs its creation at
        // once.
        UserSessionManager.getInstance().login(user, true);
        activity = Robolectric.buildActivity(SelectAddressActivity.class,
                SelectAddressActivity.createSearchIntent("出发地点", "从哪里出发", "重庆")).setup().get();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void aFavouriteComesBackAsTheStart() {
        ListView history = activity.findViewById(R.id.history_result_list_view);
        // The history list must already hold one entry when the screen opens, although this test
        // adds none.
        assertEquals(1, history.getAdapter().getCount());

        activity.findViewById(R.id.location_from_fav).performClick();
        shadowOf(getMainLooper()).idle();
        ShadowActivity shadow = shadowOf(activity);
        Intent favourites = shadow.getNextStartedActivity();
        assertEquals(FavAddressActivity.class.getName(), favourites.getComponent().getClassName());
        // The city given to createSearchIntent must be forwarded to the favourites screen under
        // the "city" extra.
        assertEquals("重庆", favourites.getStringExtra("city"));
        PoiItem home = new PoiItem("1", new LatLonPoint(29.6, 106.5), "家", "渝北区");
        shadow.receiveResult(favourites, Activity.RESULT_OK, new Intent().putExtra("PoiItem", home));

        // No idle is needed here, because the result handling runs inside receiveResult.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("家", ((PoiItem) shadow.getResultIntent().getParcelableExtra("PoiItem")).getTitle());
    }
}
