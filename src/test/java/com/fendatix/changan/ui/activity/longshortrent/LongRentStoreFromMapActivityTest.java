/*
 * Two Robolectric tests open the store map screen for store 301 and a city bean parsed from JSON
 * with shId 1. One checks the store request and the title, then taps the title's right button. The
 * other only sets the screen up and destroys it.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.bean.LongOrShortHostBean;
import com.fendatix.common.utils.java.GsonHolder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The city's stores on the map, as the store list opens it from its title: the backend's stores
 * of the city are asked for the map, and the list button goes back to the list.
 */
@RunWith(RobolectricTestRunner.class)
public class LongRentStoreFromMapActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void storesOfTheCityAreAskedAndListGoesBack() {
        // The bean is built from JSON, so only shId and shName are set. shId 1 is what reaches the
        // request below as cityId "1".
        LongOrShortHostBean chongqing = GsonHolder.get().fromJson("{\"shId\":1,\"shName\":\"重庆\"}", LongOrShortHostBean.class);
        LongRentStoreFromMapActivity activity = Robolectric.buildActivity(LongRentStoreFromMapActivity.class,
                LongRentStoreFromMapActivity.createIntent(301, chongqing)).setup().get();
        // Idling the main looper lets the store request and its answer run before the backend's
        // received requests are read.
        shadowOf(Looper.getMainLooper()).idle();

        // Both the store id given to createIntent and the city's shId are sent with the getStores
        // request, as strings.
        assertEquals("301", backend.received("book/getStores").get(0).str("storeId"));
        assertEquals("1", backend.received("book/getStores").get(0).str("cityId"));
        assertEquals("选择门店", ((TextView) activity.findViewById(R.id.title_text)).getText().toString());

        // No idle is needed after the click, because isFinishing is true as soon as finish has
        // been called.
        activity.findViewById(R.id.right_btn).performClick();

        assertTrue(activity.isFinishing());
    }

    @Test
    public void leavingTheStoreMapDoesNotCrash() {
        LongOrShortHostBean chongqing = GsonHolder.get().fromJson("{\"shId\":1,\"shName\":\"重庆\"}", LongOrShortHostBean.class);
        Robolectric.buildActivity(LongRentStoreFromMapActivity.class,
                LongRentStoreFromMapActivity.createIntent(301, chongqing)).setup().destroy();
    }
}
