/*
 * Fetches the city list for the member's city, opens the picker on it, lays the list out at a
 * fixed size and checks the order of the rows before tapping one. The result intent is the only
 * way back to the caller, so the chosen host is read from it.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.api.RentOrderApi;
import com.fendatix.changan.bean.LongOrShortHostBean;
import com.fendatix.changan.bean.LongShortRentCityBean;
import com.fendatix.common.api.ManagerFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

/**
 * Choosing the rent city among those the backend's getCities answer lists, as the long rent home
 * tab fetches them: hot cities first, then by letter, and the tapped city goes back to the tab.
 */
@RunWith(RobolectricTestRunner.class)
public class LongShortSelectCityActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void tappedCityGoesBack() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("cityName", "重庆市");
        // This cityName is what the last assertion shows the backend received.
        LongShortRentCityBean cities = ManagerFactory.getFactory().getManager(RentOrderApi.class)
                .getCities(params).toBlocking().single().getData();
        LongShortSelectCityActivity activity = Robolectric.buildActivity(LongShortSelectCityActivity.class,
                LongShortSelectCityActivity.newIntent(cities)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);
        // RecyclerView creates no view holders until it is measured and laid out, so an exact 1080
        // by 1920 pass is forced; without it findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        assertEquals("重庆", cities.getMy().getShName());
        // Five rows in all; Beijing at index 4 opens the B group with its own letter header.
        assertEquals(5, list.getAdapter().getItemCount());
        View hot = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("热门城市", ((TextView) hot.findViewById(R.id.tvPingYingTop)).getText().toString());
        // Row 1 is in the same group as row 0, so its header is gone.
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvPingYingTop).getVisibility());
        View beijing = list.findViewHolderForAdapterPosition(4).itemView;
        assertEquals("北京", ((TextView) beijing.findViewById(R.id.tvSHostName)).getText().toString());
        assertEquals("B", ((TextView) beijing.findViewById(R.id.tvPingYingTop)).getText().toString());

        beijing.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The chosen host comes back as selectHost, and id 3 must match the tapped Beijing row.
        LongOrShortHostBean chosen = shadowOf(activity).getResultIntent().getParcelableExtra("selectHost");
        assertEquals(3, chosen.getShId());
        assertEquals("重庆市", backend.received("book/getCities").get(0).str("cityName"));
    }
}
