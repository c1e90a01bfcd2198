/*
 * Robolectric tests sign a member in, open the home screen and follow its charging map entry,
 * against a per-test backend whose received requests the tests read back. openMapInTheFirstCity
 * carries both tests through the city picker: it taps the map title twice, builds the picker from
 * the captured intent, taps its first row and hands the picker's result back to the map. Each test
 * signs in with its own phone number, and the @After signs out so no session carries over.
 */
package com.fendatix.changan.ui.activity.user;

import static com.fendatix.changan.ui.activity.user.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fendatix.backend.ApiRequest;
import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.TestSession;
import com.fendatix.changan.bean.ChargeStationBean;
import com.fendatix.changan.support.BottomSheet;
import com.fendatix.changan.ui.activity.HomeActivity;
import com.fendatix.changan.ui.activity.longshortrent.LongShortSelectCityActivity;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The charging map as the user drawer opens it: a city picked from the title (the first tap
 * has the rent tab fetch the cities) loads that city's charging stations, and the way to a station
 * is offered in an installed map app.
 */
@RunWith(RobolectricTestRunner.class)
public class ChargingMapActivityTest {
    /**
     * JUnit builds a new test instance for each test, so each test gets its own backend;
     * received(path) gives the requests made to that path.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    @After
    public void endSession() {
        TestSession.signOut();
    }

    /** Opens the charging map from the home screen and picks the first city, 重庆. */
    private ChargingMapActivity openMapInTheFirstCity(String phone) {
        TestSession.signInToken(backend, phone);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Runs what the home screen queued on the main thread while starting, so that work is done
        // before the drawer entry is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.tvChargingMap).performClick();
        ChargingMapActivity map = next(home, ChargingMapActivity.class);

        // The title is tapped twice with an idle between, and only the intent started after the
        // second tap is taken as the picker, once the first tap's work has run.
        map.findViewById(R.id.tvMainTitleHost).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        map.findViewById(R.id.tvMainTitleHost).performClick();
        Intent pick = shadowOf(map).getNextStartedActivity();
        // Robolectric records started activities without launching them, so the picker is built by
        // hand from the recorded intent.
        LongShortSelectCityActivity cities = Robolectric.buildActivity(LongShortSelectCityActivity.class, pick).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = cities.findViewById(R.id.recyclerView);
        // Without a measure and layout the RecyclerView binds no rows and
        // findViewHolderForAdapterPosition returns null; an exact 1080 by 1920 gives it room for
        // the first row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Hands the picker's result code and data to the map as the framework would when the
        // picker finishes; the idle lets the map's station request for the chosen city run.
        shadowOf(map).receiveResult(pick, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        return map;
    }

    @Test
    public void aPickedCityLoadsItsChargingStations() {
        ChargingMapActivity map = openMapInTheFirstCity("13800000096");
        assertEquals("重庆", ((TextView) map.findViewById(R.id.tvMainTitleHost)).getText().toString());
        // The first stations request; its city parameter and its answer together show that the
        // stations come from the picked city only.
        ApiRequest stations = backend.received("carshare/powerpile/newStations").get(0);
        assertEquals("重庆", stations.str("city"));
        assertTrue(stations.answer().contains("解放碑充电站") && stations.answer().contains("观音桥充电站"));
        assertFalse(stations.answer().contains("天府广场充电站"));
    }

    @Test
    public void anInstalledMapAppIsOfferedForTheWayToAStation() {
        ChargingMapActivity map = openMapInTheFirstCity("13800000097");
        // Registers a package under this name with the shadow package manager, so a lookup by that
        // name finds it installed.
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(map.getPackageManager()).installPackage(amap);

        // onStationClick is called directly with a new Dialog, a bare View carrying the distance
        // field's id and a bean parsed from only lat and lon, so no station row has to be shown or
        // laid out.
        View distance = new View(map);
        distance.setId(R.id.tvAddrDistance);
        map.onStationClick(new Dialog(map), distance,
                new Gson().fromJson("{\"lat\":29.56,\"lon\":106.57}", ChargeStationBean.class));
        shadowOf(Looper.getMainLooper()).idle();

        // The newest dialog being a BottomSheet is what shows that the map-app choice was offered.
        assertTrue(ShadowDialog.getLatestDialog() instanceof BottomSheet);
    }

}
