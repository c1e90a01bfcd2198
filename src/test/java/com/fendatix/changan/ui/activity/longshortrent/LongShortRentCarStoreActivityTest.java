/*
 * Fetches the city list through the app's own RentOrderApi, opens the store page for the city
 * marked as the member's, then checks the area and store lists and the result of tapping a store.
 * The backend rule answers the page's requests and records them, so the test can read back what
 * the page asked for.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.api.RentOrderApi;
import com.fendatix.changan.bean.LongOrShortHostBean;
import com.fendatix.changan.bean.LongRentStoreBean;
import com.fendatix.changan.bean.LongShortRentCityBean;
import com.fendatix.common.api.ManagerFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

/**
 * Choosing a store as the long rent home tab opens the store list for a city: the city's areas
 * from the backend, the first area's stores, and the tapped store goes back with the city.
 */
@RunWith(RobolectricTestRunner.class)
public class LongShortRentCarStoreActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void tappedStoreOfAnAreaGoesBack() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("cityName", "重庆市");
        // getCities runs blocking, so the city bean exists before the page is built; its getMy
        // entry is the host the page opens for.
        LongShortRentCityBean cities = ManagerFactory.getFactory().getManager(RentOrderApi.class)
                .getCities(params).toBlocking().single().getData();
        LongOrShortHostBean chongqing = cities.getMy();
        LongShortRentCarStoreActivity activity = Robolectric.buildActivity(LongShortRentCarStoreActivity.class,
                LongShortRentCarStoreActivity.createIntentForHost(chongqing, "重庆", cities)).setup().get();
        // Draining the main looper lets the page's area and store requests finish and fill both
        // lists before anything is read.
        shadowOf(Looper.getMainLooper()).idle();

        // The first chooseStore request must ask for the stores of city id 1.
        assertEquals("1", backend.received("book/chooseStore").get(0).str("cityId"));
        assertEquals("重庆", ((TextView) activity.findViewById(R.id.tvLongRentCitySelect)).getText().toString());
        ListView areas = (ListView) activity.findViewById(R.id.lvArea);
        ListView stores = (ListView) activity.findViewById(R.id.lvStore);
        assertEquals(2, areas.getAdapter().getCount());
        assertEquals(2, stores.getAdapter().getCount());

        // Position 1 is the second store of the first area; performItemClick needs a row view, so
        // the adapter builds one.
        stores.performItemClick(stores.getAdapter().getView(1, null, stores), 1, 1);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The tapped store comes back as the selectStore parcelable, so its id and name show which
        // row was hit.
        LongRentStoreBean chosen = shadowOf(activity).getResultIntent().getParcelableExtra("selectStore");
        assertEquals(302, chosen.getStoreId());
        assertEquals("江北机场门店", chosen.getStoreName());
    }
}
