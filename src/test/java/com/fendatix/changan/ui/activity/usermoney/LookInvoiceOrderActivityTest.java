/*
 * Checks that an invoice made through the API is shown by LookInvoiceOrderActivity with exactly
 * the order it covered. The single test signs in against the BackendRule backend and fetches the
 * member's invoiceable records through CarShareApi2. Each RxJava call blocks through
 * toBlocking().single(). The test then commits an invoice for the first record only, opens the
 * screen on the returned invoiceId, and compares the list's one group and one child with that
 * record. The main looper is drained after setup and after each test, so queued UI work runs
 * before anything is read.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;

import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.TestSession;
import com.fendatix.changan.api.CarShareApi2;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.InvoiceOrderTicketBean;
import com.fendatix.common.api.ManagerFactory;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** An invoice's orders, opened from its detail: the orders the invoice was made of. */
@RunWith(RobolectricTestRunner.class)
public class LookInvoiceOrderActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /** Runs what the screens left queued, such as the debounced click's re-enabling. */
    @After
    public void finishQueuedWork() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void invoiceListsTheOrdersItWasMadeOf() {
        // Sign-in and member info must come first, because every request map below takes its
        // access_token from GlobalContext.
        TestSession.signIn(backend, "13800000027");
        TestSession.loadMemberInfo();
        CarShareApi2 invoices = ManagerFactory.getFactory().getManager(CarShareApi2.class);
        HashMap<String, Object> kind = MoneyTestSupport.params("access_token", GlobalContext.getInstance().getUserToken());
        // With groupType 1, the first group's records are used. The backend must return at least
        // one group holding at least one record, or the get(0) calls throw.
        kind.put("groupType", 1);
        List<InvoiceOrderTicketBean> instantOrders = invoices.getInvoiceRecords(kind).toBlocking().single()
                .getData().getList().get(0).getRecordList();
        HashMap<String, Object> form = MoneyTestSupport.params("access_token", GlobalContext.getInstance().getUserToken());
        form.put("invoiceType", 2);
        form.put("invoiceHeader", "张三");
        // Only the first record is sent, so the screen must show exactly one group with one child,
        // which is what the count assertions check.
        form.put("records", instantOrders.subList(0, 1));
        // The id comes back as a plain Object from the answer's data. It is later cast to Number
        // so that either an integer or a floating-point parse yields the long id.
        Object invoiceId = invoices.commitInvoice(form).toBlocking().single().getData().get("invoiceId");

        LookInvoiceOrderActivity screen = Robolectric.buildActivity(LookInvoiceOrderActivity.class,
                LookInvoiceOrderActivity.newIntent(((Number) invoiceId).longValue())).setup().get();
        // Lets the screen's load of the invoice's orders finish before its views are read.
        shadowOf(Looper.getMainLooper()).idle();

        ExpandableListView list = screen.findViewById(R.id.expandListViewForInvoiceOrder);
        // A GONE empty view shows that the list was filled and the empty state was not taken.
        assertEquals(View.GONE, screen.findViewById(R.id.viewForInvoiceOrderEmpty).getVisibility());
        assertEquals(1, list.getExpandableListAdapter().getGroupCount());
        assertEquals(1, list.getExpandableListAdapter().getChildrenCount(0));
        assertEquals(instantOrders.get(0).getCarNo(),
                ((InvoiceOrderTicketBean) list.getExpandableListAdapter().getChild(0, 0)).getCarNo());
    }
}
