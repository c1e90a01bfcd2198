/*
 * Returns a started order through NetReturnCarActivity against BackendRule. seedOrder signs in and
 * puts a running order with an open door into the orders table; openReturn fetches that order's
 * detail through CarShareApi2 as the server answers it and builds the return screen from it.
 * Submitting sends retcar, after which the seeded row shows the locked door and the new status.
 * The first test follows on to the pay screen's fee.
 */
package com.fendatix.changan.ui.activity.instant;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.TestSession;
import com.fendatix.changan.api.CarShareApi2;
import com.fendatix.changan.bean.InstantOrderDetailBean;
import com.fendatix.changan.user.UserSessionManager;
import com.fendatix.common.api.ManagerFactory;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

/** Returning the car at a network outlet: the car locks, the order is returned and the ride is to pay. */
@RunWith(RobolectricTestRunner.class)
public class ReturnCarTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void submittingTheReturnLocksTheCarAndOpensPayment() {
        JsonObject order = seedOrder("13800000004", 5003);
        // Coordinates on the order let the return screen load fees; the second test leaves them
        // out.
        order.addProperty("lat", 29.557);
        order.addProperty("lon", 106.577);
        NetReturnCarActivity returning = openReturn(5003);
        returning.findViewById(R.id.btn_submit_return_car).performClick();
        shadowOf(getMainLooper()).idle();

        // One retcar request locks the door and moves the order from status 1 to 3, and the pay
        // screen is started next.
        assertEquals(1, backend.received("carshare/order/retcar").size());
        assertEquals("locked", order.get("door").getAsString());
        assertEquals(3, order.get("status").getAsInt());
        Intent next = shadowOf(returning).getNextStartedActivity();
        assertEquals(InstantOrderPayActivity.class.getName(), next.getComponent().getClassName());

        // Paying: the pay screen shows the ride's fee, 30 minutes at 0.3 and 12 km at 0.9.
        InstantOrderPayActivity paying = Robolectric.buildActivity(InstantOrderPayActivity.class, next).setup().get();
        shadowOf(getMainLooper()).idle();
        // 30 minutes at 0.3 is 9.00 and 12 km at 0.9 is 10.80, together the ¥19.80 shown with two
        // decimals.
        assertEquals("¥19.80", ((TextView) paying.findViewById(R.id.tvInstantOrderAllFee)).getText().toString());
    }

    /** An order without coordinates loads no fees, and the return still goes out. */
    @Test
    public void anOrderWithoutCoordinatesIsStillReturned() {
        JsonObject order = seedOrder("13800000005", 5004);
        NetReturnCarActivity returning = openReturn(5004);
        returning.findViewById(R.id.btn_submit_return_car).performClick();
        shadowOf(getMainLooper()).idle();

        // Even with no fees loaded, submitting still sends exactly one retcar and locks the door.
        assertEquals(1, backend.received("carshare/order/retcar").size());
        assertEquals("locked", order.get("door").getAsString());
    }

    /** Seeds a started order of the member signed in with {@code mobile}, its car's door open. */
    private JsonObject seedOrder(String mobile, long orderId) {
        // The member has to be signed in before openReturn, which sends the session's access
        // token.
        JsonObject member = TestSession.signIn(backend, mobile);
        JsonObject order = new JsonObject();
        order.add("memberId", member.get("memberId"));
        order.addProperty("orderId", orderId);
        order.addProperty("orderNo", "IC" + orderId);
        order.addProperty("orderType", 1);
        order.addProperty("type", 1);
        order.addProperty("carId", 1001);
        order.addProperty("modelId", 1);
        order.addProperty("status", 1);
        // minutes and mileage are the ride figures the pay screen's fee comes from; the take time
        // is fixed so the row does not depend on the clock.
        order.addProperty("minutes", 30);
        order.addProperty("mileage", 12);
        order.addProperty("takeTime", "2026-12-15 09:00:00");
        order.addProperty("door", "open");
        backend.state().table("orders").add(order);
        return order;
    }

    /** Opens the network return screen with the order's detail as the server gives it. */
    private NetReturnCarActivity openReturn(long orderId) {
        HashMap<String, Object> query = new HashMap<>();
        query.put("access_token", UserSessionManager.getInstance().getAccessToken());
        query.put("orderId", orderId);
        // Blocks for the one detail answer so the intent carries what the server returns for the
        // seeded row.
        InstantOrderDetailBean detail = ManagerFactory.getFactory().getManager(CarShareApi2.class)
                .getOrderDetail(query).toBlocking().single().getData();
        NetReturnCarActivity returning = Robolectric.buildActivity(NetReturnCarActivity.class,
                NetReturnCarActivity.buildIntent(101, 1, orderId, detail, 1)).setup().get();
        // Idles so the screen's start-up requests finish before the test presses submit.
        shadowOf(getMainLooper()).idle();
        return returning;
    }
}
