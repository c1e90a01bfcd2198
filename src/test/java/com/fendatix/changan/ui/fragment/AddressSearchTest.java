/*
 * Robolectric tests of the address search opened from the instant-car map fragment, against a fake
 * backend. openSearch taps the map's search box and builds the search activity from the intent the
 * map started. type enters text with the search's debounce run at once. InstantMap places the map,
 * lays lists out and moves the camera. The tests check the search request, the result rows, the
 * hand-back to the map with its follow-up outlet request, the history shown on reopening and the
 * empty view.
 */
package com.fendatix.changan.ui.fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fendatix.backend.ApiRequest;
import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.ui.activity.car.AddressSearchActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/**
 * The instant map's search box: the user types a place, picks an outlet found, and the map goes
 * there. (AMap's own place search cannot reach AMap here and adds no rows.)
 */
@RunWith(RobolectricTestRunner.class)
public class AddressSearchTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    /** Opens the search screen from the map's search box, as the map starts it. */
    private static AddressSearchActivity openSearch(CarInfoFragmentNew map) {
        map.getView().findViewById(R.id.linearSearchLocation).performClick();
        // peek leaves the started intent queued, so the first test can still take it with
        // getNextStartedActivity when answering the map.
        Intent opened = shadowOf(map.getActivity()).peekNextStartedActivity();
        return Robolectric.buildActivity(AddressSearchActivity.class, opened).setup().get();
    }

    /** Types the words; the search's pause after typing runs at once. */
    private static void type(AddressSearchActivity search, String words) {
        // The hook makes all computation-scheduler work, including the pause after typing, run at
        // once on the calling thread, so setText alone fires the search.
        RxJavaHooks.setOnComputationScheduler(s -> Schedulers.immediate());
        try {
            ((EditText) search.findViewById(R.id.etSearch)).setText(words);
        } finally {
            // Resetting in finally keeps the immediate scheduler from leaking into later code even
            // if setText throws.
            RxJavaHooks.setOnComputationScheduler(null);
        }
        // Idling delivers the search reply and the list update posted to the main looper.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void pickingAnOutletFoundMovesTheMapThere() {
        // The map starts at 29.5575, 106.5765; the outlet request checked later carries other
        // numbers, showing it follows the picked place.
        CarInfoFragmentNew map = InstantMap.locateAt(29.5575, 106.5765);
        ShadowActivity home = shadowOf(map.getActivity());
        AddressSearchActivity search = openSearch(map);
        type(search, "观音桥");

        ApiRequest asked = backend.received("carshare/map/search").get(0);
        // The typed words go out unchanged as text, with hostId "1" beside them.
        assertEquals("观音桥", asked.str("text"));
        assertEquals("1", asked.str("hostId"));
        ListView found = search.findViewById(R.id.mListView);
        // Laying out gives the list child rows. Row 0 is the "网点" section header and row 1 the
        // first outlet, which is why position 1 is clicked.
        InstantMap.layOut(found);
        assertEquals("网点", ((TextView) found.getChildAt(0).findViewById(R.id.tv_section)).getText().toString());
        View row = found.getChildAt(1);
        assertEquals("观音桥网点", ((TextView) row.findViewById(R.id.tvAddressName)).getText().toString());
        found.performItemClick(row, 1, 1);
        // Robolectric does not route a finished activity's result, so the search's result intent
        // is delivered by hand to the map's activity against the intent it started.
        home.receiveResult(home.getNextStartedActivity(), Activity.RESULT_OK, shadowOf(search).getResultIntent());
        shadowOf(getMainLooper()).idle();
        // the map flies to the place; AMap reports the camera's arrival to the map's listener
        InstantMap.moveCamera(map, CarInfoFragmentNew.lastSearchPoint.getLatitude(),
                CarInfoFragmentNew.lastSearchPoint.getLongitude(), 17);

        // Once the camera reaches the picked point, the map asks for outlets around 29.575,
        // 106.531, and lists 观音桥网点 first and 解放碑网点 second.
        ApiRequest around = backend.received("carshare/parkinglot/aggr").get(0);
        assertEquals(29.575, Double.parseDouble(around.str("lat")), 1e-6);
        assertEquals(106.531, Double.parseDouble(around.str("lon")), 1e-6);
        assertEquals("观音桥网点", map.outlets.get(0).getName());
        assertEquals("解放碑网点", map.outlets.get(1).getName());
    }

    @Test
    public void anOutletPickedBeforeIsListedWhenTheSearchOpensAgain() {
        CarInfoFragmentNew map = InstantMap.locateAt(29.5575, 106.5765);
        AddressSearchActivity search = openSearch(map);
        type(search, "观音桥");
        ListView found = search.findViewById(R.id.mListView);
        InstantMap.layOut(found);
        // Only the pick is made here; no result is handed back to the map.
        found.performItemClick(found.getChildAt(1), 1, 1);

        // A second openSearch from the same map builds a new search screen; with nothing typed,
        // its list shows the earlier pick at row 0.
        ListView history = openSearch(map).findViewById(R.id.mListView);
        InstantMap.layOut(history);
        assertEquals("观音桥网点", ((TextView) history.getChildAt(0).findViewById(R.id.tvAddressName)).getText().toString());
    }

    @Test
    public void aSearchThatFindsNothingShowsTheEmptyView() {
        AddressSearchActivity search = openSearch(InstantMap.locateAt(29.5575, 106.5765));
        type(search, "朝天门");

        // A search with no matches still sends exactly one request; the screen then hides the list
        // and shows the empty view.
        assertEquals(1, backend.received("carshare/map/search").size());
        assertEquals(View.VISIBLE, search.findViewById(R.id.emptyView).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.mListView).getVisibility());
    }
}
