/*
 * Opens the penalty list for order 9001 and checks that the screen asks the deduction endpoint
 * exactly once with that order id. It also checks that the backend's deductions are drawn as
 * cards. second() reads a value from one row of one card after the list has been laid out at a
 * fixed size.
 */
package com.fendatix.changan.ui.activity.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendatix.backend.ApiRequest;
import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.TestSession;
import com.fendatix.changan.api.AppConstants;
import com.fendatix.changan.ui.view.DoubleTextItemView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The penalties of a finished order, as its fee detail opens them: one card per deduction with
 * its time, amount and reason.
 */
@RunWith(RobolectricTestRunner.class)
public class MulctListActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @After
    public void signOut() {
        // The session lives outside the test, so signing out keeps the next test from starting
        // signed in.
        TestSession.signOut();
    }

    @Test
    public void listsTheOrdersDeductions() {
        TestSession.signIn(backend, "13800000031");

        MulctListActivity activity = Robolectric.buildActivity(MulctListActivity.class,
                MulctListActivity.createIntent(9001, AppConstants.modeOne)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        List<ApiRequest> asked = backend.received("relay/deduction/list");
        // Exactly one request proves the screen loads the deductions only once while it opens.
        assertEquals(1, asked.size());
        assertEquals("9001", asked.get(0).str("orderId"));
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler);
        // Measuring and laying out the list makes its view holders exist, and second() depends on
        // them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // The adapter holds three items, and only positions 1 and 2 are checked. Each card's row 1
        // holds the amount and row 2 the reason.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("¥30.00", second(list, 1, 1));
        assertEquals("车内遗留垃圾清洁费", second(list, 1, 2));
        assertEquals("¥12.50", second(list, 2, 1));
    }

    /**
     * Finds the item container of the holder at position and takes the DoubleTextItemView at index
     * row. It then returns the text of that view's child 1, the value side of the pair. For
     * example, second(list, 1, 1) gives "¥30.00". It needs a laid-out list, otherwise the holder
     * lookup returns null.
     */
    private static String second(RecyclerView list, int position, int row) {
        LinearLayout card = (LinearLayout) list.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.itemContainer);
        DoubleTextItemView item = (DoubleTextItemView) card.getChildAt(row);
        return ((TextView) item.getChildAt(1)).getText().toString();
    }
}
