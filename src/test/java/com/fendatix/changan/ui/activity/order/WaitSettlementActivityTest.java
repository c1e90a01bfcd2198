/*
 * Opens the wait-settlement screen with a bare intent on the app context and no extras, then
 * checks its title and that the back button finishes it.
 */
package com.fendatix.changan.ui.activity.order;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The wait-settlement screen: its title, and its back button leaves it. */
@RunWith(RobolectricTestRunner.class)
public class WaitSettlementActivityTest {

    @Test
    public void showsItsTitleAndBackLeaves() {
        WaitSettlementActivity activity = Robolectric.buildActivity(WaitSettlementActivity.class,
                new Intent(GlobalContext.getInstance(), WaitSettlementActivity.class)).setup().get();

        // The title is compared with the string resource rather than a literal, so the check
        // follows the resources in use.
        assertEquals(activity.getString(R.string.order_title_wait_settlement),
                ((TextView) activity.findViewById(R.id.title_text)).getText().toString());
        // The click's work may be posted, so the looper is idled before the test checks that the
        // screen is finishing.
        activity.findViewById(R.id.left_btn).performClick();
        shadowOf(getMainLooper()).idle();

        assertTrue(activity.isFinishing());
    }
}
