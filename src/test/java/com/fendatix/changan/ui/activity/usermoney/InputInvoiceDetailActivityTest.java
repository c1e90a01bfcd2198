/*
 * Tests the invoice form under Robolectric against the backend rule. Before each test a member
 * signs in, and its groupType 3 records are fetched with a blocking CarShareApi2 call, so the form
 * opens on real orders. The test fills the header, submits once without a tax number to get the
 * prompt, adds the number and submits again. The started invoice detail is then built and its
 * status tapped to reach the electronic invoice intent. The After method drains the main looper.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.TestSession;
import com.fendatix.changan.api.CarShareApi2;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.InvoiceOrderTicketBean;
import com.fendatix.common.api.ManagerFactory;

import org.junit.Before;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Invoicing chosen short rent orders: the form, the invoice made, its detail and its PDF. */
@RunWith(RobolectricTestRunner.class)
public class InputInvoiceDetailActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /** Runs what the screens left queued, such as the debounced click's re-enabling. */
    @After
    public void finishQueuedWork() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The fetched orders, copied into an ArrayList because createIntent takes one.
     */
    private ArrayList<InvoiceOrderTicketBean> orders;

    @Before
    public void chooseOrders() {
        TestSession.signIn(backend, "13800000026");
        TestSession.loadMemberInfo();
        HashMap<String, Object> kind = MoneyTestSupport.params("access_token", GlobalContext.getInstance().getUserToken());
        kind.put("groupType", 3);
        orders = new ArrayList<>(ManagerFactory.getFactory().getManager(CarShareApi2.class)
                .getInvoiceRecord(kind).toBlocking().single().getData().getRecordList());
    }

    @Test
    public void invoiceOfTheChosenOrdersIsMadeAndShown() {
        // 480.0 is the amount passed in, and 3 is the group type the records were fetched under.
        InputInvoiceDetailActivity form = Robolectric.buildActivity(InputInvoiceDetailActivity.class,
                InputInvoiceDetailActivity.createIntent(orders, 480.0, 3)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("车辆租赁费", ((TextView) form.findViewById(R.id.invoiceContent)).getText().toString());

        ((EditText) form.findViewById(R.id.etInvoiceHeader)).setText("重庆某某科技有限公司");
        // A header with no tax number is stopped on the screen with the prompt checked next.
        form.findViewById(R.id.btnSubmit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.showedToast("请输入纳税人识别号"));
        ((EditText) form.findViewById(R.id.etInvoiceNum)).setText("91500000000000000X");
        form.findViewById(R.id.btnSubmit).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The second submit makes the invoice, starts its detail and closes the form.
        Intent detailIntent = shadowOf(form).getNextStartedActivity();
        assertEquals(InvoiceDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        assertTrue(form.isFinishing());
        InvoiceDetailActivity detail = Robolectric.buildActivity(InvoiceDetailActivity.class, detailIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已开票", ((TextView) detail.findViewById(R.id.tvInvoiceStatusTxt)).getText().toString());

        // Tapping the issued status opens the PDF screen.
        detail.findViewById(R.id.tvInvoiceStatusTxt).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent pdf = shadowOf(detail).getNextStartedActivity();
        assertEquals(ElectronicInvoiceActivity.class.getName(), pdf.getComponent().getClassName());
        // The address passed in invoiceImageURL is on this backend under invoice/.
        assertTrue(pdf.getStringExtra("invoiceImageURL").startsWith(backend.url() + "invoice/"));
    }
}
