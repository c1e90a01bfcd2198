/*
 * Tests the electronic invoice screen under Robolectric against the backend rule. invoiceAddress
 * makes a real invoice through CarShareApi2 with blocking calls: it lists the signed-in member's
 * groupType 3 records, commits them as one invoice, and reads the PDF address from that invoice's
 * detail. The screen is opened on the address, and letItLoad waits while the screen fetches it on
 * its own thread. Success is one request to that path on the backend and no error toast; a second
 * test gives an image address to get the error toast.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.TestSession;
import com.fendatix.changan.api.CarShareApi2;
import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.bean.InvoiceOrderTicketBean;
import com.fendatix.common.api.ManagerFactory;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The electronic invoice, opened from an invoice's detail with the address the backend gives:
 * the screen loads the PDF itself, and its title button copies the address for a computer.
 */
@RunWith(RobolectricTestRunner.class)
public class ElectronicInvoiceActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * The toast the screen shows when the document cannot be shown; both tests look for it.
     */
    private static final String ERROR = "PDF加载出错，请点击右侧复制按钮去浏览器中查看";

    /**
     * Kept from sign-in because the API calls below pass the token themselves.
     */
    private String token;

    @Before
    public void signIn() {
        token = TestSession.signInToken(backend, "13800000031");
    }

    private static HashMap<String, Object> params(String key, Object value) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(key, value);
        return params;
    }

    /** Invoices the member's short rent orders, as the invoice form does, and gives the invoice's PDF address. */
    private String invoiceAddress() {
        CarShareApi2 invoices = ManagerFactory.getFactory().getManager(CarShareApi2.class);
        HashMap<String, Object> kind = params("access_token", token);
        kind.put("groupType", 3);
        // toBlocking().single() waits for the one answer, so the records are in hand before they
        // are committed.
        List<InvoiceOrderTicketBean> orders = invoices.getInvoiceRecord(kind).toBlocking().single().getData().getRecordList();
        HashMap<String, Object> form = params("access_token", token);
        form.put("invoiceType", 3);
        form.put("invoiceHeader", "重庆某某科技有限公司");
        form.put("taxpaperNo", "91500000000000000X");
        form.put("records", orders);
        // The commit's data is read as a map; its invoiceId names the invoice for the detail call.
        CommonResultBean<?> made = invoices.commitInvoice(form).toBlocking().single();
        HashMap<String, Object> detail = params("access_token", token);
        detail.put("invoiceId", made.getData().get("invoiceId"));
        return invoices.getInvoiceDetail(detail).toBlocking().single().getData().getInvoiceImageURL();
    }

    /**
     * The screen loads the document on a thread of its own; this lets it finish (up to five
     * seconds, until {@code done}) and show the outcome.
     */
    private static void letItLoad(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Up to 200 steps of 25 ms, five seconds in all, each idling the looper to deliver what
        // the loading thread posted.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One more pause after done turns true, because the backend receiving the request comes
        // before the screen shows its outcome.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void invoicePdfLoadsAndItsAddressCanBeCopied() throws InterruptedException {
        String address = invoiceAddress();
        ElectronicInvoiceActivity screen = Robolectric.buildActivity(ElectronicInvoiceActivity.class,
                ElectronicInvoiceActivity.createIntent(address)).setup().get();
        // The backend records requests by path, so the address minus the backend's base URL is the
        // key; done means the screen has fetched it.
        letItLoad(() -> !backend.received(address.substring(backend.url().length())).isEmpty());

        // Exactly one fetch, so the screen loads the PDF once.
        assertEquals(1, backend.received(address.substring(backend.url().length())).size());
        assertFalse(ShadowToast.showedToast(ERROR));

        // The title's right button copies the address to the clipboard.
        screen.findViewById(R.id.right_btn).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(address, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The latest dialog is taken as the notice shown after copying.
        Dialog copied = ShadowDialog.getLatestDialog();
        assertTrue(copied.isShowing());
    }

    @Test
    public void addressThatIsNoPdfShowsTheCopyHint() throws InterruptedException {
        // This address is on the backend but is an image, so loading it as a PDF fails.
        Robolectric.buildActivity(ElectronicInvoiceActivity.class,
                ElectronicInvoiceActivity.createIntent(backend.url() + "img/invoice.png")).setup().get();
        // Waiting ends as soon as the error toast appears.
        letItLoad(() -> ShadowToast.showedToast(ERROR));

        assertTrue(ShadowToast.showedToast(ERROR));
    }
}
