/*
 * Checks scan-to-charge end to end. orderInUse signs in a member and seeds order 5002 with a
 * chosen status. scanPile opens CarScanChargeActivity for that order and feeds it a decoded QR
 * result directly through onScanResult, so no camera is involved. The backend's answer then either
 * starts charging and marks the seeded order, or is refused with a toast.
 */
package com.fendatix.changan.ui.activity.instant;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.TestSession;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.client.result.TextParsedResult;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Scan to charge: the pile's code read by the scanner starts charging the car in use. */
@RunWith(RobolectricTestRunner.class)
public class ScanChargeTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Returns the same JsonObject that sits in the backend's orders table, so assertions on it see
     * the fields the backend writes while handling the charge request.
     */
    private JsonObject orderInUse(int status) {
        JsonObject member = TestSession.signIn(backend, "13800000003");
        JsonObject order = new JsonObject();
        order.add("memberId", member.get("memberId"));
        order.addProperty("orderId", 5002);
        order.addProperty("carId", 1001);
        order.addProperty("status", status);
        backend.state().table("orders").add(order);
        return order;
    }

    private CarScanChargeActivity scanPile(String code) {
        CarScanChargeActivity scan = Robolectric.buildActivity(CarScanChargeActivity.class,
                CarScanChargeActivity.newIntent(5002, 1)).setup().get();
        // Calls the scanner callback with the code as both the raw result and its parsed text. The
        // looper is then idled so the start-charge response is handled before the test reads
        // anything.
        scan.onScanResult(new Result(code, null, null, BarcodeFormat.QR_CODE), new TextParsedResult(code, null), null);
        shadowOf(getMainLooper()).idle();
        return scan;
    }

    @Test
    public void scanningThePileStartsChargingTheCarInUse() {
        JsonObject order = orderInUse(1);

        CarScanChargeActivity scan = scanPile("PILE-0042");

        // The scanned code reaches the backend unchanged, in the request's uri field.
        assertEquals("PILE-0042", backend.received("carshare/charge/startCharge").get(0).str("uri"));
        assertEquals(1, order.get("ischarging").getAsInt());
        assertEquals("开始充电", ShadowToast.getTextOfLatestToast());
        // no scan-charge coin activity in the seed: its note stays hidden
        assertEquals(View.GONE, scan.findViewById(R.id.tvHasScanActive).getVisibility());
        // On success the screen sets RESULT_OK and finishes itself.
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        assertTrue(scan.getIntent() != null && scan.isFinishing());
    }

    @Test
    public void aCarNotInUseIsNotCharged() {
        JsonObject order = orderInUse(10);

        CarScanChargeActivity scan = scanPile("PILE-0042");

        // With status 10 the order never gains an ischarging field, and the refusal comes back
        // only as a toast.
        assertTrue(!order.has("ischarging"));
        assertEquals("用车中才能充电", ShadowToast.getTextOfLatestToast());
    }
}
