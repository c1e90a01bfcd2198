/*
 * Opens OrderCabDetailActivity on an order that Gson parses from a fixed JSON string, and checks
 * the trip, driver and fee texts. It then checks that tapping the phone button starts a dial
 * intent with the driver's number. order is static and visible in the package, so the other cab
 * screen tests build the same order with their own status.
 */
package com.fendatix.changan.ui.activity.yue;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.fendatix.changan.R;
import com.fendatix.changan.bean.SpecialsOrderBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A finished cab order opened from the order list: its trip and driver, and a call to the driver. */
@RunWith(RobolectricTestRunner.class)
public class OrderCabDetailActivityTest {

    static SpecialsOrderBean order(int status) {
        // Gson reads this string leniently, so unquoted names and single-quoted values parse. The
        // status is concatenated in as a bare number.
        return new Gson().fromJson("{specialId: 1001, status: " + status + ", fromAddr: '解放碑', toAddr: '重庆北站',"
                + " driverName: '王师傅', driverCarNumber: '渝A12345', driverCarColor: '白色', carTypeInfo: '商务车',"
                + " driverMobile: '13800000001', duration: 35, kilo: 18, thirdFee: 45.0}", SpecialsOrderBean.class);
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheTripAndCallsTheDriver() {
        OrderCabDetailActivity activity = Robolectric.buildActivity(OrderCabDetailActivity.class,
                OrderCabDetailActivity.newIntent(order(4))).setup().get();

        assertEquals("解放碑", text(activity, R.id.order_from));
        assertEquals("重庆北站", text(activity, R.id.order_to));
        // The expected driver text ends with a separator and spaces after the name, so the
        // comparison depends on that exact suffix.
        assertEquals("王师傅  ·  ", text(activity, R.id.cab_driverName));
        assertEquals("渝A12345", text(activity, R.id.cab_driverNumber));
        assertEquals("35分钟", text(activity, R.id.order_duration));
        assertEquals("18公里", text(activity, R.id.order_kilo));
        // The fee 45.0 is expected as the plain double text "45.0".
        assertEquals("45.0", text(activity, R.id.order_fee));

        activity.findViewById(R.id.cab_driverPhone).performClick();
        shadowOf(getMainLooper()).idle();

        // ACTION_DIAL only opens the dialer with the number filled in; it does not place the call.
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000001", dial.getDataString());
    }
}
