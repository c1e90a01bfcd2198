/*
 * Opens the deep-drive fee screen directly through createIntent for model 1 at a given store. It
 * then reads the screen's text fields once the backend's price answer has been idled in.
 */
package com.fendatix.changan.ui.activity.testdrive;

import static com.fendatix.changan.ui.activity.testdrive.Screens.idle;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The deep test drive's fees of a model at a store, as the booking screen's fee link opens them. */
@RunWith(RobolectricTestRunner.class)
public class DeepDriveFeesTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * The store name is what the screen shows, and the id is what it sends as store to
     * getPriceCost.
     */
    private DeepTestDriveFeeInstructionActivity fees(String store, long storeId) {
        DeepTestDriveFeeInstructionActivity fees = Robolectric.buildActivity(DeepTestDriveFeeInstructionActivity.class,
                DeepTestDriveFeeInstructionActivity.createIntent(store, "畅行 EV", 1, storeId)).setup().get();
        idle();
        return fees;
    }

    private static String text(DeepTestDriveFeeInstructionActivity screen, int id) {
        // Reads a field as plain text; a missing view would throw here rather than compare.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void feesOfTheModelAtTheStore() {
        DeepTestDriveFeeInstructionActivity fees = fees("两江4S店", 31);

        assertEquals("两江4S店", text(fees, R.id.tvTestDriveStore));
        // Amounts are shown with one decimal and their unit, as in 30.0元/小时.
        assertEquals("30.0元/小时", text(fees, R.id.tvTestDriveHourFee));
        assertEquals("199.0元/天", text(fees, R.id.tvTestDriveDayFee));
        assertEquals("50.0元/小时", text(fees, R.id.tvTestDriveTimeOutFee));
        assertEquals("2000.0元", text(fees, R.id.tvTestDriveDeposition));
        assertEquals("31", backend.received("testdrive/order/getPriceCost.ashx").get(0).str("store"));
    }

    @Test
    public void aStoreWithoutDeepDrivesShowsNoFees() {
        DeepTestDriveFeeInstructionActivity fees = fees("沙坪坝4S店", 32);

        // For store 32 the fee fields stay empty and a toast says the store offers no deep drive.
        assertEquals("", text(fees, R.id.tvTestDriveDayFee));
        assertEquals("该门店不提供深度试驾", ShadowToast.getTextOfLatestToast());
    }
}
