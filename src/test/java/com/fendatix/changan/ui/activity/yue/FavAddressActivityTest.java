/*
 * Walks FavAddressActivity from adding a favourite to picking it. Tapping right_img_btn starts
 * SelectAddressActivity, and the test delivers that search's answer itself as a PoiItem through
 * receiveResult. The screen then saves the favourite in the fake backend's cabFavorites table and
 * reloads its list after a delay. Clicking the row with that name must finish the screen with
 * RESULT_OK and the same PoiItem in its result.
 */
package com.fendatix.changan.ui.activity.yue;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.TestSession;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

/** Favourite addresses, as the start-address search opens them: add one by search, then pick it for the ride. */
@RunWith(RobolectricTestRunner.class)
public class FavAddressActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void anAddedFavouriteIsListedAndPickedAsTheStart() {
        String token = TestSession.signInToken(backend, "13800000025");

        FavAddressActivity activity = Robolectric.buildActivity(FavAddressActivity.class,
                FavAddressActivity.createIntentWithCity("重庆")).setup().get();
        shadowOf(getMainLooper()).idle();
        activity.findViewById(R.id.right_img_btn).performClick();
        ShadowActivity shadow = shadowOf(activity);
        // getNextStartedActivity removes the intent from Robolectric's queue. The same intent
        // object is handed to receiveResult, which matches it to the request code the activity
        // used.
        Intent search = shadow.getNextStartedActivity();
        assertEquals(SelectAddressActivity.class.getName(), search.getComponent().getClassName());
        PoiItem office = new PoiItem("p2", new LatLonPoint(29.5880, 106.5310), "观音桥商圈", "江北区建新北路");
        shadow.receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("PoiItem", office));
        // The list reloads a second after the save.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));

        JsonObject stored = backend.state().table("cabFavorites").get(0);
        assertEquals("观音桥商圈", stored.get("csfaAddress").getAsString());
        // The stored latitude must equal the PoiItem's 29.5880 within 1e-6.
        assertEquals(29.588, stored.get("csfaLatitude").getAsDouble(), 1e-6);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The rows exist only after measure and layout, so this pass comes before the scan.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = null;
        // Takes the first child that has poi_name and skips rows of other layouts. If none has it,
        // row stays null and the next assertion throws.
        for (int i = 0; i < list.getChildCount() && row == null; i++) {
            if (list.getChildAt(i).findViewById(R.id.poi_name) != null) {
                row = list.getChildAt(i);
            }
        }
        assertEquals("观音桥商圈", ((TextView) row.findViewById(R.id.poi_name)).getText().toString());

        row.performClick();
        shadowOf(getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        PoiItem picked = shadow.getResultIntent().getParcelableExtra("PoiItem");
        assertEquals("观音桥商圈", picked.getTitle());
        // The longitude must survive the result intent's parcel round trip, read back as 106.531
        // within 1e-6.
        assertEquals(106.531, picked.getLatLonPoint().getLongitude(), 1e-6);
    }
}
