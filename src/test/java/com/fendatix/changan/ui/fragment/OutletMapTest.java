/*
 * Robolectric test of the instant-car home sheet's take and return outlet rows, each opening an
 * outlet map built from the intent the sheet started for a result. openMap drives one map: it taps
 * the row, builds the map and feeds it a GPS fix. The test picks on the take map, then searches on
 * the return map through AddressSearchActivity. It hands that result to the map and the map's
 * result to the home activity, then checks the outlet reaches the sheet. Requests are read from
 * the fake backend's received lists, and each test ends signed out.
 */
package com.fendatix.changan.ui.fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fendatix.backend.ApiRequest;
import com.fendatix.backend.BackendRule;
import com.fendatix.changan.GpsFix;
import com.fendatix.changan.R;
import com.fendatix.changan.TestSession;
import com.fendatix.changan.ui.activity.HomeActivity;
import com.fendatix.changan.ui.activity.car.AddressSearchActivity;
import com.fendatix.changan.ui.activity.instant.SelectReturnCarLetFromMapActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/** The home sheet's take and return outlets, each picked on a map of the outlets around the phone. */
@RunWith(RobolectricTestRunner.class)
public class OutletMapTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    @After
    public void signOut() {
        // Each test ends signed out, whether or not it signed in.
        TestSession.signOut();
    }

    /** Taps the sheet's row, opens the outlet map it starts and lets the phone report where it is. */
    private SelectReturnCarLetFromMapActivity openMap(HomeActivity home, int row) {
        InstantCarHomeFragment sheet = InstantMap.find(home, InstantCarHomeFragment.class);
        // Clearing earlier started activities makes the intent read next the one this tap starts,
        // not one left from an earlier tap.
        shadowOf(home).clearNextStartedActivities();
        sheet.getView().findViewById(row).performClick();
        Intent intent = shadowOf(home).getNextStartedActivityForResult().intent;
        SelectReturnCarLetFromMapActivity map = Robolectric.buildActivity(SelectReturnCarLetFromMapActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        // The fix at 29.574, 106.532 is fed straight to the map, whose outlet request then uses it
        // instead of the home map's start point.
        map.onLocationChanged(GpsFix.at(29.574, 106.532));
        shadowOf(getMainLooper()).idle();
        return map;
    }

    @Test
    public void theOutletSearchedOnTheReturnMapBecomesTheReturnOutlet() {
        TestSession.signIn(backend, "13800000094");
        HomeActivity home = (HomeActivity) InstantMap.locateAt(29.5575, 106.5765).getActivity();

        // the take map: the outlets around the phone, the take outlet chosen
        SelectReturnCarLetFromMapActivity pick = openMap(home, R.id.lay_getcardot);
        // The pick list request carries the phone's latitude 29.574, not the home map's 29.5575,
        // and hostId "1"; the nearest outlet is named on the map.
        ApiRequest near = backend.received("carshare/parkinglot/getPickList").get(0);
        assertEquals(29.574, Double.parseDouble(near.str("lat")), 1e-6);
        assertEquals("1", near.str("hostId"));
        assertEquals("解放碑网点", ((TextView) pick.findViewById(R.id.tvReturnLetName)).getText().toString());
        // The take map closes without its result being delivered; only the return pick is handed
        // back.
        pick.finish();

        // the return map: the user searches 观音桥 and takes the outlet found
        SelectReturnCarLetFromMapActivity map = openMap(home, R.id.lay_returncardot);
        map.findViewById(R.id.tvSearchLocation).performClick();
        AddressSearchActivity search = Robolectric.buildActivity(AddressSearchActivity.class,
                shadowOf(map).getNextStartedActivity()).setup().get();
        // The computation scheduler runs at once so the debounced search fires on setText, and the
        // hook is reset in finally.
        RxJavaHooks.setOnComputationScheduler(s -> Schedulers.immediate());
        try {
            ((EditText) search.findViewById(R.id.etSearch)).setText("观音桥");
        } finally {
            RxJavaHooks.setOnComputationScheduler(null);
        }
        shadowOf(getMainLooper()).idle();
        ListView found = search.findViewById(R.id.mListView);
        InstantMap.layOut(found);
        // Row 1 is the first outlet, row 0 being the section header.
        found.performItemClick(found.getChildAt(1), 1, 1);
        // Robolectric does not route results, so the search's result is delivered to the map by
        // hand, against the intent that started the search.
        shadowOf(map).receiveResult(search.getIntent(), Activity.RESULT_OK, shadowOf(search).getResultIntent());
        shadowOf(getMainLooper()).idle();

        // Index 1 is the return list request made after the search, index 0 having come from the
        // fix in openMap. It carries the picked outlet's pklId "101" and its latitude 29.575.
        ApiRequest around = backend.received("carshare/parkinglot/getRetList").get(1);
        assertEquals("101", around.str("pklId"));
        assertEquals(29.575, Double.parseDouble(around.str("lat")), 1e-6);
        assertEquals("观音桥网点", ((TextView) map.findViewById(R.id.tvReturnLetName)).getText().toString());
        // Confirming sets the map's result, which is delivered to the home activity against the
        // map's intent; the sheet's return name then shows the picked outlet.
        map.findViewById(R.id.tvSure).performClick();
        shadowOf(home).receiveResult(map.getIntent(), Activity.RESULT_OK, shadowOf(map).getResultIntent());
        shadowOf(getMainLooper()).idle();

        InstantCarHomeFragment sheet = InstantMap.find(home, InstantCarHomeFragment.class);
        assertEquals("观音桥网点", ((TextView) sheet.getView().findViewById(R.id.tvreturnName)).getText().toString());
    }

    @Test
    public void leavingTheOutletMapDoesNotCrash() {
        // Built with 0 for a take outlet and destroyed at once, with no sign-in and no location
        // fix; teardown must not throw.
        Robolectric.buildActivity(SelectReturnCarLetFromMapActivity.class,
                SelectReturnCarLetFromMapActivity.createIntentForTakeLet(0)).setup().destroy();
    }
}
