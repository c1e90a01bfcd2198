/*
 * Signs a member in, places and pays an order through RentOrders, then goes from the home page's
 * long rent tab to the using-car page and presses the whistle. The started intent is read from the
 * home shadow and built as a real activity, so the page gets exactly the extras home put in.
 * Signing out after each test keeps the session out of the next one.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.TestSession;
import com.fendatix.changan.api.RentOrderApi;
import com.fendatix.changan.ui.activity.HomeActivity;
import com.fendatix.common.api.ManagerFactory;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The car in use of a paid order whose take time has come, as the home's long-rent tab opens it
 * from the order's tip: without the car's Bluetooth data the commands go over the network, and
 * the backend takes the whistle.
 */
@RunWith(RobolectricTestRunner.class)
public class LongShortRentUsingCarActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @After
    public void signOut() {
        TestSession.signOut();
    }

    @Test
    public void whistleGoesToTheCarOverTheNetwork() {
        String token = TestSession.signInToken(backend, "13800000016");
        RentOrderApi api = ManagerFactory.getFactory().getManager(RentOrderApi.class);
        // The take time is in the past and the return far ahead, so the paid order is due now;
        // store 301, 90 days, payment cycle 1, total 15000.
        long orderId = RentOrders.place(api, token, 1, 301, "2020-01-01 10:00:00", "2099-01-01 10:00:00", 90, 1, 15000);
        RentOrders.payByUnionPay(api, token, orderId);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Each click is followed by idling the looper, so the tab's order tip request is answered
        // before the use-car button is pressed.
        home.findViewById(R.id.rblongrentCar).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.btnUseLongShortRentCar).performClick();
        // getNextStartedActivity only hands back the intent home started; Robolectric does not
        // launch it, so it is built by hand below.
        Intent using = shadowOf(home).getNextStartedActivity();
        LongShortRentUsingCarActivity activity = Robolectric.buildActivity(LongShortRentUsingCarActivity.class,
                using).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(token, backend.received("order/tip").get(0).str("access_token"));
        assertEquals("渝A12345", ((TextView) activity.findViewById(R.id.tvLongShoreRentOrderCarNo)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linearLongShortForBle).getVisibility());
        assertEquals(String.valueOf(orderId), backend.received("order/remote/signal").get(0).str("orderId"));

        activity.findViewById(R.id.tvOperateWhistle).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The whistle goes out as sendRemote with type 6, and the toast shows the success text
        // only after that answer is handled.
        assertEquals("6", backend.received("order/remote/sendRemote").get(0).str("type"));
        assertEquals("鸣笛成功", ShadowToast.getTextOfLatestToast());
    }
}
