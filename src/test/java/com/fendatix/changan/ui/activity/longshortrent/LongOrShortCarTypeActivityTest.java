/*
 * Checks the car type list of a store. The test fetches the first store of city 1 straight through
 * RentOrderApi, then opens the list for that store and a city host built by hand. It lays out the
 * RecyclerView and checks the daily price request, the three rows and the second row's name.
 * Tapping that row must finish with RESULT_OK and return the row's car bean, whose modelsId is 2.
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
import com.fendatix.changan.bean.LongRentHomeCarListBean;
import com.fendatix.changan.bean.LongRentStoreBean;
import com.fendatix.common.api.ManagerFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

/**
 * Choosing a car type of the chosen store as the long rent home tab opens the list: the store's
 * car types with their day prices from the backend, and the tapped one goes back.
 */
@RunWith(RobolectricTestRunner.class)
public class LongOrShortCarTypeActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void tappedCarTypeGoesBack() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("cityId", 1);
        LongRentStoreBean store = ManagerFactory.getFactory().getManager(RentOrderApi.class)
                .getStores(params).toBlocking().single().getData().getList().get(0);
        LongOrShortHostBean chongqing = new LongOrShortHostBean();
        chongqing.setShId(1);
        chongqing.setShName("重庆");
        LongOrShortCarTypeActivity activity = Robolectric.buildActivity(LongOrShortCarTypeActivity.class,
                LongOrShortCarTypeActivity.buildIntent(store, chongqing)).setup().get();
        // Lets the price list request and its answer run before the list is laid out.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recl_carlist);
        // The RecyclerView has no size under Robolectric; measuring and laying it out creates the
        // view holders that are looked up below.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        // The store id sent is the first store's id, 301.
        assertEquals("301", backend.received("billing/getDailyPriceList").get(0).str("storeId"));
        assertEquals(3, list.getAdapter().getItemCount());
        // findViewHolderForAdapterPosition returns null for a row that is not laid out; the layout
        // above makes row 1 exist.
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("SUV55 PLUS", ((TextView) second.findViewById(R.id.tv_carname)).getText().toString());

        second.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The chosen car comes back as a serializable extra under longRentHomeCarListBean.
        LongRentHomeCarListBean chosen = (LongRentHomeCarListBean) shadowOf(activity).getResultIntent()
                .getSerializableExtra("longRentHomeCarListBean");
        assertEquals(2, chosen.getModelsId());
    }
}
