/*
 * Drives the destination picker against the in-process backend rule. A signed-in session's token
 * must reach the goal-address request, and the left list must show the areas the backend returns.
 * The right list must show the places of the area at the top. Tapping a place must finish the
 * screen with that area and place as its result. The main looper is idled after setup so that the
 * request's answer is delivered before any list is read.
 */
package com.fendatix.changan.ui.activity.yue;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.TestSession;
import com.fendatix.changan.bean.YueAddressBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.HashSet;
import java.util.Set;

/** Choosing the ride's destination, as the booking form opens the picker: areas, then a place of one. */
@RunWith(RobolectricTestRunner.class)
public class YueEndAddressActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void aPlaceOfAnAreaGoesBackToTheBooking() {
        String token = TestSession.signInToken(backend, "13800000021");

        YueEndAddressActivity activity = Robolectric.buildActivity(YueEndAddressActivity.class,
                YueEndAddressActivity.newIntent("目的地", "到哪里去", "重庆")).setup().get();
        shadowOf(getMainLooper()).idle();

        // The first recorded goal-address request must carry the token returned by the sign-in, so
        // the picker is shown to use the current session.
        assertEquals(token, backend.received("app/official/getRentGoalAddress.ashx").get(0).str("access_token"));
        ListView areas = activity.findViewById(R.id.listView);
        ListView places = activity.findViewById(R.id.listView2);
        // Area names are compared as a set, so the test holds in whatever order the adapter lists
        // them.
        Set<Object> areaNames = new HashSet<>();
        for (int i = 0; i < areas.getAdapter().getCount(); i++) {
            areaNames.add(areas.getAdapter().getItem(i));
        }
        assertEquals(new HashSet<Object>(java.util.Arrays.asList("渝北区", "渝中区")), areaNames);
        String firstArea = (String) areas.getAdapter().getItem(0);
        // Which area comes first is not pinned, so the expected place count follows it: two places
        // when 渝北区 leads, one otherwise. This relies on the right list showing the first area's
        // places.
        assertEquals("渝北区".equals(firstArea) ? 2 : 1, places.getAdapter().getCount());

        // performItemClick calls the list's item listener directly, with a freshly built row view
        // and no layout needed.
        places.performItemClick(places.getAdapter().getView(0, null, places), 0, 0);

        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        // The result carries the area text as listed and the tapped bean as a parcel, so the bean
        // is checked by name rather than by identity.
        assertEquals(firstArea, result.getStringExtra("areaText"));
        YueAddressBean place = result.getParcelableExtra("showItem");
        assertEquals(((YueAddressBean) places.getAdapter().getItem(0)).getName(), place.getName());
    }
}
