/*
 * Opens the home screen, finds the instant map among its fragments and reports one location fix to
 * it, then checks the one-key car request that the fix sends. Near an outlet with cars, the map
 * selects that outlet as though its marker had been tapped. Far from all outlets, the backend
 * answers with hasLocalPark 1 and a toast says no car is within two kilometres. The first fix
 * sends only one such request.
 */
package com.fendatix.changan.ui.fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;

import com.fendatix.backend.ApiRequest;
import com.fendatix.backend.BackendRule;
import com.fendatix.changan.GpsFix;
import com.fendatix.changan.ui.activity.HomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Finding a car on the home screen's instant tab: the first location fix asks for the nearest car. */
@RunWith(RobolectricTestRunner.class)
public class FindCarTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    /** Opens home, whose first tab is the instant map, and lets the phone report where it is. */
    private CarInfoFragmentNew locateAt(double latitude, double longitude) {
        // Unlike InstantMap.locateAt, this grants no location permission before opening home.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        CarInfoFragmentNew map = null;
        // The last CarInfoFragmentNew found is kept. If none was added, map stays null and the fix
        // call below throws.
        for (Fragment tab : home.getSupportFragmentManager().getFragments()) {
            if (tab instanceof CarInfoFragmentNew) {
                map = (CarInfoFragmentNew) tab;
            }
        }
        // onLocationChanged is called directly because no location provider runs under
        // Robolectric; the idle then delivers the backend's answer.
        map.onLocationChanged(GpsFix.at(latitude, longitude));
        shadowOf(getMainLooper()).idle();
        return map;
    }

    @Test
    public void theFirstFixShowsTheNearestOutletWithCars() {
        CarInfoFragmentNew map = locateAt(29.5575, 106.5765);

        List<ApiRequest> asked = backend.received("carshare/onekeycar");
        assertEquals(1, asked.size());
        // The fix's latitude is sent as a string, so it is parsed and compared within 1e-6.
        assertEquals(29.5575, Double.parseDouble(asked.get(0).str("latitude")), 1e-6);
        // The nearest outlet with cars comes up as if its marker had been tapped.
        assertEquals("解放碑网点", map.selectedMarkerBean.getName());
        assertEquals(101L, map.selectedMarkerBean.getPklId());
    }

    @Test
    public void farFromEveryOutletTheUserIsToldNoCarIsNear() {
        locateAt(30.6, 104.06);

        assertEquals("附近2公里暂无车辆可用", ShadowToast.getTextOfLatestToast());
        // The toast follows an answer in which hasLocalPark is 1, read here from the raw recorded
        // answer.
        assertTrue(backend.received("carshare/onekeycar").get(0).answer().contains("\"hasLocalPark\":1"));
    }
}
