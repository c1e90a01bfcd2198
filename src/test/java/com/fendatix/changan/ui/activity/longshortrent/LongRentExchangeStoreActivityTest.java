/*
 * Checks the exchange-store page by listening on the default EventBus. The test object registers
 * itself, builds the page for store 301 and a car type taken from the backend's getModels, taps
 * the first listed store, and reads what the onSelection subscriber caught. Registration comes
 * before the activity is built and is undone in finally, so a failing assertion does not leave
 * this instance subscribed on the shared default bus.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.api.RentOrderApi;
import com.fendatix.changan.bean.LongOrShortHostBean;
import com.fendatix.changan.bean.LongRentCarTypeDetailBean;
import com.fendatix.changan.event.RentSelection;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.utils.java.GsonHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

/**
 * Exchanging the store of a car type the chosen store lacks, as the car type list opens it: the
 * city's other stores from the backend, and the tapped one is posted with the car type.
 */
@RunWith(RobolectricTestRunner.class)
public class LongRentExchangeStoreActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Set by onSelection when the page posts; it stays null if nothing is posted, and the asserts
     * then throw a NullPointerException.
     */
    private RentSelection posted;

    /**
     * EventBus finds this method by the annotation and its parameter type, and it must be public
     * for that.
     */
    @Subscribe
    public void onSelection(RentSelection selection) {
        posted = selection;
    }

    @Test
    public void otherStoreIsPostedWithTheCarType() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("storeId", 301);
        // The car type passed in is the first model the backend lists for store 301, the same
        // store the page is then told to exchange from.
        LongRentCarTypeDetailBean carType = ManagerFactory.getFactory().getManager(RentOrderApi.class)
                .getModels(params).toBlocking().single().getData().getList().get(0);
        LongOrShortHostBean chongqing = GsonHolder.get().fromJson("{\"shId\":1,\"shName\":\"重庆\"}", LongOrShortHostBean.class);
        EventBus.getDefault().register(this);
        try {
            LongRentExchangeStoreActivity activity = Robolectric.buildActivity(LongRentExchangeStoreActivity.class,
                    LongRentExchangeStoreActivity.newIntent(301, chongqing, carType)).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);

            // The page asks changeStore with the current store's id; the rows are other stores, so
            // the first row's id 302 differs from the 301 sent.
            assertEquals("301", backend.received("book/changeStore").get(0).str("storeId"));
            View row = list.findViewHolderForAdapterPosition(0).itemView;
            assertEquals("江北机场门店", ((TextView) row.findViewById(R.id.tvLongRentStoreName)).getText().toString());

            row.performClick();

            // The posted selection pairs the tapped store with the car type passed in the intent,
            // and the page finishes after posting.
            assertEquals(302, posted.getStore().getStoreId());
            assertEquals(carType.getCscmId(), posted.getCarType().getCscmId());
            assertTrue(activity.isFinishing());
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }
}
