/*
 * Shared helpers for the instant map tests in this package. locateAt opens the home screen with
 * fine location granted and gives its map fragment one fix. moveCamera ends a camera move through
 * CarInfoCameraListener as AMap would. shownCars and layOut force a phone-sized layout so that
 * list rows exist to be read. Each helper that acts idles the main looper afterwards, so backend
 * answers are applied before a test looks at the views; the class holds no state.
 */
package com.fendatix.changan.ui.fragment;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.fendatix.changan.GpsFix;
import com.fendatix.changan.R;
import com.fendatix.changan.ui.activity.HomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/** The home screen's instant map, opened and told where the phone is. */
final class InstantMap {
    private InstantMap() {
    }

    /**
     * Opens home, whose first tab is the instant map, with the location permission granted, and
     * reports a location fix to the map.
     */
    static CarInfoFragmentNew locateAt(double latitude, double longitude) {
        // The permission is granted before home is built, so it is already in place for anything
        // home checks while starting.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        CarInfoFragmentNew map = find(home, CarInfoFragmentNew.class);
        // The fix goes straight to the fragment, since no location provider runs under
        // Robolectric.
        map.onLocationChanged(GpsFix.at(latitude, longitude));
        shadowOf(getMainLooper()).idle();
        return map;
    }

    /**
     * Ends a camera move over the map as AMap reports it to the map's camera listener (AMap's
     * renderer does not run here, so it reports none itself); the city check's wait runs at once.
     */
    static void moveCamera(CarInfoFragmentNew map, double latitude, double longitude, float zoom) {
        // The camera listener waits on RxJava's computation scheduler before its city check. The
        // immediate scheduler runs that wait at once, and finally restores the default even if the
        // listener throws.
        RxJavaHooks.setOnComputationScheduler(s -> Schedulers.immediate());
        try {
            // A new listener wraps the fragment and receives the finished position with tilt and
            // bearing 0. CarFilterTest, for example, passes (29.5575, 106.5765) at zoom 14.
            new CarInfoCameraListener(map).onCameraChangeFinish(new CameraPosition(new LatLng(latitude, longitude), zoom, 0, 0));
        } finally {
            RxJavaHooks.setOnComputationScheduler(null);
        }
        shadowOf(getMainLooper()).idle();
    }

    /** The fragment of that class the home screen added last, or null. */
    static <T extends Fragment> T find(HomeActivity home, Class<T> type) {
        // The last match is kept, so a later instance of the type wins over an earlier one; with
        // no match the result is null.
        T last = null;
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                last = type.cast(fragment);
            }
        }
        return last;
    }

    /** The number plates in the bottom sheet's car list, laid out on a phone-sized screen. */
    static List<String> shownCars(CarInfoFragmentNew map) {
        RecyclerView list = map.getView().findViewById(R.id.bottomRecyclerView);
        layOut(list);
        List<String> plates = new ArrayList<>();
        // Every child is read as a car row, so each child must contain id_txt_car_num.
        for (int i = 0; i < list.getChildCount(); i++) {
            plates.add(((TextView) list.getChildAt(i).findViewById(R.id.id_txt_car_num)).getText().toString());
        }
        return plates;
    }

    /** Gives a view the room of a phone screen, so that a list in it lays out its rows. */
    static void layOut(View view) {
        // EXACTLY 1080 by 1920 gives the view fixed bounds, so a list binds only as many rows as
        // fit in that height. Callers never see rows below it.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }
}
