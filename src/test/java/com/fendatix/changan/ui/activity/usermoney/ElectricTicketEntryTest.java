/*
 * Walks the invoice entry under Robolectric against the backend rule. The entry lists order kinds,
 * the first kind opens order selection, one instant order is checked, and the next button starts
 * the invoice form. Each hop builds the next activity from the intent the previous screen started,
 * and idles the main looper after each build so backend answers are shown.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.TestSession;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Choosing orders to invoice: the kinds of orders, then the member's instant orders, one checked. */
@RunWith(RobolectricTestRunner.class)
public class ElectricTicketEntryTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /** Runs what the screens left queued, such as the debounced click's re-enabling. */
    @After
    public void finishQueuedWork() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void checkedOrderGoesToTheInvoiceFormWithItsAmount() {
        TestSession.signIn(backend, "13800000029");
        TestSession.loadMemberInfo();
        ElectricTicketEntry entry = Robolectric.buildActivity(ElectricTicketEntry.class, ElectricTicketEntry.createIntent())
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        LinearLayout kinds = entry.findViewById(R.id.llOrderType);
        // Both kinds are TextView children of llOrderType; the first, the time-share rental kind,
        // is the one followed here.
        assertEquals(2, kinds.getChildCount());
        assertEquals("分时租赁订单", ((TextView) kinds.getChildAt(0)).getText().toString());

        kinds.getChildAt(0).performClick();
        Intent select = shadowOf(entry).getNextStartedActivity();
        SelectOrderForInvoiceActivity orders = Robolectric.buildActivity(SelectOrderForInvoiceActivity.class, select)
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ExpandableListView list = orders.findViewById(R.id.expandListViewForInvoiceOrder);
        // Group 0 holds the member's two orders from the backend.
        assertEquals(2, list.getExpandableListAdapter().getChildrenCount(0));
        // getChildView with a null convertView builds the row fresh, so it can be clicked without
        // laying the list out.
        View firstOrder = list.getExpandableListAdapter().getChildView(0, 0, false, null, list);
        firstOrder.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Checking one order gives a count of one and its 36.5 total in the summary line.
        assertEquals("已选中1个，共36.5元",
                ((TextView) orders.findViewById(R.id.tvInstantOrderCutDownMoney)).getText().toString());

        orders.findViewById(R.id.tvGoNextInputInvoiceDetail).performClick();
        Intent form = shadowOf(orders).getNextStartedActivity();
        assertEquals(InputInvoiceDetailActivity.class.getName(), form.getComponent().getClassName());
        // The form gets the checked total in checkOrderAmount and groupType 1 for this kind. Both
        // defaults are 0, so a missing extra fails these asserts.
        assertEquals(36.5, form.getDoubleExtra("checkOrderAmount", 0), 0.001);
        assertEquals(1, form.getIntExtra("groupType", 0));
    }
}
