/*
 * Drives the long-rent car type list against the test backend rule. A store is fetched through the
 * same RentOrderApi the app uses, and the list activity is built for it and laid out. A row tap's
 * started intent is then replayed into the detail activity, and the detail's submit is checked for
 * a finished activity carrying the chosen car type. The main looper must be idled after setup so
 * the list's backend answer reaches the adapter before any row is read.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.api.RentOrderApi;
import com.fendatix.changan.bean.LongOrShortHostBean;
import com.fendatix.changan.bean.LongRentCarTypeDetailBean;
import com.fendatix.changan.bean.LongRentStoreBean;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.utils.java.GsonHolder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

/**
 * Choosing a car type of a store and looking at its detail: the store's car types from the
 * backend, a tap opens the detail with its name and prices, and choosing it there goes back.
 */
@RunWith(RobolectricTestRunner.class)
public class LongRentCarTypeListActivityTest {
    /**
     * JUnit makes a new test instance for each test method, so each test method gets its own
     * BackendRule object.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void carTypeDetailIsChosen() {
        // The store is read from the backend for city 1 rather than built by hand, so the list is
        // opened on whatever the backend returns first for that city.
        HashMap<String, Object> params = new HashMap<>();
        params.put("cityId", 1);
        LongRentStoreBean store = ManagerFactory.getFactory().getManager(RentOrderApi.class)
                .getStores(params).toBlocking().single().getData().getList().get(0);
        // Only shId and shName are given in the JSON; the host bean's shId of 1 is the same city
        // used for the store query above.
        LongOrShortHostBean chongqing = GsonHolder.get().fromJson("{\"shId\":1,\"shName\":\"重庆\"}", LongOrShortHostBean.class);
        LongRentCarTypeListActivity list = Robolectric.buildActivity(LongRentCarTypeListActivity.class,
                LongRentCarTypeListActivity.newIntent(store, chongqing)).setup().get();
        // Idling the main looper runs what was posted to it, so the getModels answer is delivered
        // to the list before it is measured.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recyclerView);
        // A RecyclerView makes view holders only during layout, so it is measured and laid out at
        // a fixed 1080 by 1920 size; without this findViewHolderForAdapterPosition returns null
        // and the row reads below throw.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);

        // Request parameters are read back as strings, so the store id 301 compares as the text
        // "301".
        assertEquals("301", backend.received("book/getModels").get(0).str("storeId"));
        // Position 2 is the third row; it must fall inside the laid-out height or its holder is
        // null.
        View third = rows.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("悦途 X7", ((TextView) third.findViewById(R.id.tvLongRentCarType)).getText().toString());

        third.performClick();
        // The click only records the intent in the shadow, so the detail activity is built from
        // that intent by hand, which also checks what the list put into it.
        Intent detailIntent = shadowOf(list).getNextStartedActivity();
        LongRentCarTypeDetailActivity detail = Robolectric.buildActivity(LongRentCarTypeDetailActivity.class, detailIntent)
                .setup().get();

        assertEquals("悦途 X7", ((TextView) detail.findViewById(R.id.tvLongRentCarType)).getText().toString());
        assertEquals("149.25-199.0元/天", ((TextView) detail.findViewById(R.id.tvCarTypePriceDur)).getText().toString());
        detail.findViewById(R.id.btnSubmit).performClick();

        // Submitting finishes the detail and leaves the chosen bean as the selectCarType extra of
        // its result intent; cscmId 3 belongs to the third row that was tapped.
        assertTrue(detail.isFinishing());
        LongRentCarTypeDetailBean chosen = shadowOf(detail).getResultIntent().getParcelableExtra("selectCarType");
        assertEquals(3, chosen.getCscmId());
    }
}
