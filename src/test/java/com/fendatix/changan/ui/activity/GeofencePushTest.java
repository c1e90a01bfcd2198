/*
 * Drives HomeActivity to the intelligent travel tab and waits until its fragment exists and has
 * asked for the city's routes. It then sends the geofence broadcast by hand and checks that the
 * route name appears and that the points request names the route. The wait comes first so that the
 * fragment is attached and has its routes before the broadcast arrives.
 */
package com.fendatix.changan.ui.activity;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.ui.fragment.IntelligentTravelFragment;
import com.fendatix.common.utils.java.PreferenceUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/**
 * A geofence broadcast on the intelligent travel tab: entering a route's fence shows that route
 * and asks the backend for its points.
 */
@RunWith(RobolectricTestRunner.class)
public class GeofencePushTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void enteringARoutesFenceShowsTheRouteAndAsksForItsPoints() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The last fix, as the tab's location listener stores it.
        PreferenceUtils.putObject(app, "userLatLng", new LatLng(29.6505, 106.4752));
        HomeActivity home = (HomeActivity) StartSteps.follow(HomeActivity.createIntent());
        home.findViewById(R.id.rbIntelligentTravel).performClick();
        // Both conditions are needed: the fragment has to be attached to receive the broadcast,
        // and the route list has to have been requested before a fence event for route 101
        // arrives.
        StartSteps.waitUntil(() -> home.getSupportFragmentManager().findFragmentByTag("zhixing") != null
                && !backend.received("selfdriving/api/findRoutesByCityId").isEmpty());
        Fragment intelligent = home.getSupportFragmentManager().findFragmentByTag("zhixing");

        // What the location SDK's fence pending intent broadcasts when the user enters route 101.
        app.sendBroadcast(new Intent(IntelligentTravelFragment.GEOFENCE_BROADCAST_ACTION)
                .putExtra("event", 1).putExtra("customId", "101"));

        TextView route = (TextView) intelligent.getView().findViewById(R.id.operation_name);
        // The route name is set only after an answer comes back, so the test polls for it instead
        // of reading it once.
        StartSteps.waitUntil(() -> "礼嘉环线".equals(route.getText().toString()));
        // routeIds carries the fence's customId unchanged, as a string.
        assertEquals("101", backend.received("selfdriving/api/findPointByRouteId").get(0).str("routeIds"));
    }
}
