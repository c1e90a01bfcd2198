/*
 * Checks the store-experience screen for a model. The city and position are put into the app
 * context and shared preferences before the screen is built, because it reads them on setup to ask
 * the backend for stores by distance. The test reads the sorted rows, then follows a row's call
 * button through its confirm dialog to the dial intent.
 */
package com.fendatix.changan.ui.activity.testdrive;

import static com.fendatix.changan.ui.activity.testdrive.Screens.idle;
import static com.fendatix.changan.ui.activity.testdrive.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.support.SharedPreferencesUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A store visit: the test car's stores in the user's city, nearest first, and a call to the
 * chosen store after confirming.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreVisitTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void storesOfTheModelNearestFirstAndACallToOne() {
        GlobalContext app = GlobalContext.getInstance();
        // The city is stored with its "市" suffix, and the title bar shows it without the suffix as
        // "重庆".
        app.setLocationCity("重庆市");
        // The coordinates are stored as strings under these keys, where the screen reads them for
        // the distance request.
        SharedPreferencesUtil.putValue(app, "lat", "29.600");
        SharedPreferencesUtil.putValue(app, "lon", "106.500");

        GoCarStoreExperienceActivity stores = Robolectric.buildActivity(GoCarStoreExperienceActivity.class,
                GoCarStoreExperienceActivity.newIntentForModel(2)).setup().get();
        idle();

        assertEquals("到店体验", ((TextView) stores.findViewById(R.id.tv_title_store)).getText().toString());
        assertEquals("重庆", ((TextView) stores.findViewById(R.id.tv_right_host)).getText().toString());
        // The distance request is checked for the host value the screen sends.
        assertEquals("1", backend.received("testdrive/storedistance.ashx").get(0).str("host"));
        RecyclerView list = stores.findViewById(R.id.recyclerView);
        assertEquals("沙坪坝4S店", ((TextView) row(list, 0).findViewById(R.id.tvOrderProfileTime)).getText().toString());
        // The distance is shown exactly as the backend returns it.
        assertEquals("6.6", ((TextView) row(list, 0).findViewById(R.id.tv_store_distance)).getText().toString());
        assertEquals("两江4S店", ((TextView) row(list, 1).findViewById(R.id.tvOrderProfileTime)).getText().toString());

        row(list, 0).findViewById(R.id.img_call_car_store).performClick();
        // The call waits for confirmation, and only agreeing starts the dial intent.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAgree).performClick();

        Intent dial = shadowOf(stores).getNextStartedActivity();
        // ACTION_DIAL opens the dialer with the number filled in, without placing the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:023-61000032", dial.getDataString());
    }
}
