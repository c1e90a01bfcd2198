package com.fendatix.changan.ui.activity.instant;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.TestSession;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Ordering a car: a signed-in member picks a car in the list and submits the order. */
@RunWith(RobolectricTestRunner.class)
public class PlaceOrderTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    @After
    public void signOut() {
        TestSession.signOut();
    }

    @Test
    public void submittingTheOrderStoresIt() {
        JsonObject member = TestSession.signInVerified(backend, "13800000003");
        PlaceOrderActivity screen = OrderingMember.openOrder(1, "{carId:1002,carno:'渝A23456',pklId:101,lat:29.557,lon:106.577}");
        // the car's detail brings its model's prices
        assertEquals("1002", backend.received("carshare/car/detail/v2").get(0).str("carId"));
        assertEquals("1元/公里", ((TextView) screen.findViewById(R.id.mileagefee)).getText().toString());
        screen.findViewById(R.id.btn_commit).performClick();
        shadowOf(getMainLooper()).idle();

        assertEquals(1, backend.received("carshare/order/immediate").size());
        List<JsonObject> orders = backend.state().table("orders");
        JsonObject order = orders.get(orders.size() - 1);
        assertEquals(member.get("memberId"), order.get("memberId"));
        assertEquals(1002, order.get("carId").getAsLong());
        assertEquals(10, order.get("status").getAsInt());
        // the model's deposit (500) is frozen from the deposit account
        assertEquals(500, member.getAsJsonObject("deposit").get("freezeDeposit").getAsDouble(), 0.001);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(InstantWaitCarActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(order.get("orderId").getAsLong(), next.getLongExtra("instantOrderId", 0));
        assertTrue(screen.isFinishing());
    }
}
