/*
 * Checks OrderCabNotHandleActivity with the shared order at status 7. The screen must show the
 * trip and car colour, and its complaint button must dial the number from R.string.app_mobile. The
 * back button must finish the screen, and the trip must survive a recreate. No backend is
 * involved; everything the screen shows comes from the order in its intent.
 */
package com.fendatix.changan.ui.activity.yue;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.fendatix.changan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A cab order waiting to be handled, opened from the order list: its trip, the service line, back. */
@RunWith(RobolectricTestRunner.class)
public class OrderCabNotHandleActivityTest {

    @Test
    public void showsTheWaitingTripAndCallsTheServiceLine() {
        OrderCabNotHandleActivity activity = Robolectric.buildActivity(OrderCabNotHandleActivity.class,
                OrderCabNotHandleActivity.newIntent(OrderCabDetailActivityTest.order(7))).setup().get();

        assertEquals("解放碑", ((TextView) activity.findViewById(R.id.order_from_nothandle)).getText().toString());
        assertEquals("重庆北站", ((TextView) activity.findViewById(R.id.order_to_nothandle)).getText().toString());
        assertEquals("白色", ((TextView) activity.findViewById(R.id.cab_carColor)).getText().toString());

        activity.findViewById(R.id.complaint_nothandle).performClick();
        shadowOf(getMainLooper()).idle();

        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // getSchemeSpecificPart drops the "tel:" scheme, so the bare number compares directly with
        // the string resource.
        assertEquals(activity.getString(R.string.app_mobile), dial.getData().getSchemeSpecificPart());

        activity.findViewById(R.id.left_btn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void keepsTheTripWhenRecreated() {
        ActivityController<OrderCabNotHandleActivity> controller = Robolectric.buildActivity(OrderCabNotHandleActivity.class,
                OrderCabNotHandleActivity.newIntent(OrderCabDetailActivityTest.order(7))).setup();
        // recreate destroys the activity and builds a new instance from its saved state and the
        // same intent. controller.get() then returns the new instance, so the assertion reads its
        // views rather than the old ones.
        controller.recreate();

        assertEquals("解放碑", ((TextView) controller.get().findViewById(R.id.order_from_nothandle)).getText().toString());
    }
}
