/*
 * Types a store name with spaces around it into the search page and confirms. It then checks the
 * getStores request, the single matching row, and what the page hands back when that row is
 * tapped. The tapped store returns through the activity result with RESULT_OK and the store bean
 * under selectStore, and the page finishes.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.bean.LongOrShortHostBean;
import com.fendatix.changan.bean.LongRentStoreBean;
import com.fendatix.common.utils.java.GsonHolder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Searching the city's stores by name, as the store list opens the search: the backend's stores
 * whose name holds the words, and the tapped one goes back.
 */
@RunWith(RobolectricTestRunner.class)
public class LongRentStoreOrCarTypeSearchActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void foundStoreGoesBack() {
        LongOrShortHostBean chongqing = GsonHolder.get().fromJson("{\"shId\":1,\"shName\":\"重庆\"}", LongOrShortHostBean.class);
        // The page is opened with the host bean for city 1, the city whose stores are searched.
        LongRentStoreOrCarTypeSearchActivity activity = Robolectric.buildActivity(LongRentStoreOrCarTypeSearchActivity.class,
                LongRentStoreOrCarTypeSearchActivity.createIntent(0, 1, chongqing)).setup().get();

        ((EditText) activity.findViewById(R.id.etSearch)).setText(" 机场 ");
        // Confirming sends the search; the spaces typed around the word are removed before the
        // request, as the storeName assertion shows.
        activity.findViewById(R.id.tvOkSearch).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        assertEquals("机场", backend.received("book/getStores").get(0).str("storeName"));
        // Only one of the city's stores holds the word, so the adapter has exactly one row.
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("江北机场门店", ((TextView) row.findViewById(R.id.txt_view)).getText().toString());

        row.performClick();

        assertTrue(activity.isFinishing());
        // The chosen store comes back as a result rather than an event: RESULT_OK, and the
        // selectStore extra holds store 302.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        LongRentStoreBean chosen = shadowOf(activity).getResultIntent().getParcelableExtra("selectStore");
        assertEquals(302, chosen.getStoreId());
    }
}
