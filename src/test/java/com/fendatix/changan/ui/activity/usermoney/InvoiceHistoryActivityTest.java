/*
 * Tests the invoice history under Robolectric against the backend rule. The test first issues an
 * invoice itself through CarShareApi2 with blocking calls. It then opens the invoice entry,
 * follows its history link, switches to the completed tab and reads the first row of the page
 * whose fragment has type 2. listOf finds that page among the fragment manager's fragments and
 * lays its list out so that rows exist. Clicking the row must start the detail with the same
 * invoiceId.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.TestSession;
import com.fendatix.changan.api.CarShareApi2;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.ui.fragment.InvoiceRecordFragment;
import com.fendatix.common.api.ManagerFactory;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Invoice history, from the invoice entry: an issued invoice is under "processed" and opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceHistoryActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @After
    public void finishQueuedWork() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the list of the InvoiceRecordFragment whose arguments hold the given type; each page
     * of the history is one such fragment.
     */
    private static RecyclerView listOf(InvoiceHistoryActivity screen, int type) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof InvoiceRecordFragment && fragment.getArguments().getInt("type") == type) {
                RecyclerView list = fragment.getView().findViewById(R.id.recyclerView);
                // A RecyclerView creates no rows until it is laid out; measuring and laying out at
                // exactly 1080 by 1920 gives getChildAt(0) a row.
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 1920);
                return list;
            }
        }
        // With no page of that type, the test fails and the message names the type.
        throw new AssertionError("no page of type " + type);
    }

    @Test
    public void issuedInvoiceIsListedAndOpensItsDetail() {
        TestSession.signIn(backend, "13800000042");
        TestSession.loadMemberInfo();
        CarShareApi2 invoices = ManagerFactory.getFactory().getManager(CarShareApi2.class);
        HashMap<String, Object> kind = MoneyTestSupport.params("access_token", GlobalContext.getInstance().getUserToken());
        kind.put("groupType", 3);
        HashMap<String, Object> form = MoneyTestSupport.params("access_token", GlobalContext.getInstance().getUserToken());
        // Type 2 is sent with only a header, while the form test sends type 3 with a tax number as
        // well.
        form.put("invoiceType", 2);
        form.put("invoiceHeader", "张三");
        form.put("records", invoices.getInvoiceRecord(kind).toBlocking().single().getData().getRecordList());
        // The id is read from the data map with no known type, hence the Number cast below.
        Object invoiceId = invoices.commitInvoice(form).toBlocking().single().getData().get("invoiceId");

        ElectricTicketEntry entry = Robolectric.buildActivity(ElectricTicketEntry.class, ElectricTicketEntry.createIntent())
                .setup().get();
        entry.findViewById(R.id.tvTicketHistory).performClick();
        InvoiceHistoryActivity screen = Robolectric.buildActivity(InvoiceHistoryActivity.class,
                shadowOf(entry).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The test then reads the page of type 2, which must hold the issued invoice.
        screen.findViewById(R.id.rbCompletedOrder).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        View row = listOf(screen, 2).getChildAt(0);
        assertEquals("已开票", ((TextView) row.findViewById(R.id.tvOrderState)).getText().toString());
        // The amount is the invoiced records' 480.0 with a ¥ prefix.
        assertEquals("¥480.0", ((TextView) row.findViewById(R.id.tvInvoiceAmount)).getText().toString());
        row.performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(InvoiceDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Compared as a long because the id came back as a Number and the extra is a long; the
        // default is 0, so a missing extra fails.
        assertEquals(((Number) invoiceId).longValue(), detail.getLongExtra("invoiceId", 0));
    }
}
