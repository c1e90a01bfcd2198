/*
 * Seeds a locked order 5001 for a freshly signed-in member, opens the using screen on it and taps
 * the open-doors control. It then checks that the backend saw exactly one remote-operate request
 * and updated the seeded order's door field. Idling the main looper after setup and again after
 * the click lets each request's response be handled before the next step.
 */
package com.fendatix.changan.ui.activity.instant;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.fendatix.backend.ApiRequest;
import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.TestSession;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Using the car: with no Bluetooth link, the using screen opens the doors by the remote command. */
@RunWith(RobolectricTestRunner.class)
public class UseCarTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void openingTheDoorsSendsTheRemoteCommand() {
        JsonObject member = TestSession.signIn(backend, "13800000002");
        JsonObject order = new JsonObject();
        order.add("memberId", member.get("memberId"));
        order.addProperty("orderId", 5001);
        order.addProperty("orderNo", "IC5001");
        order.addProperty("carId", 1001);
        order.addProperty("modelId", 1);
        order.addProperty("minutes", 10);
        order.addProperty("mileage", 5);
        order.addProperty("carno", "渝A12345");
        order.addProperty("pklId", 101);
        order.addProperty("status", 1);
        order.addProperty("modelId", 1);
        order.addProperty("minutes", 12);
        order.addProperty("mileage", 5);
        // The door starts locked, so the later value open can only come from the backend handling
        // the command.
        order.addProperty("door", "locked");
        backend.state().table("orders").add(order);

        InstantCarUsingActivity using = Robolectric.buildActivity(InstantCarUsingActivity.class,
                InstantCarUsingActivity.newIntent(5001, 1)).setup().get();
        // Lets the screen's startup requests finish before the click, so the control acts on a
        // loaded order.
        shadowOf(getMainLooper()).idle();
        using.findViewById(R.id.ll_operate_open_car).performClick();
        shadowOf(getMainLooper()).idle();

        // The size check proves the click sent the command once and that nothing during setup sent
        // one.
        List<ApiRequest> commands = backend.received("car/remoteOperate");
        assertEquals(1, commands.size());
        assertEquals("2", commands.get(0).str("type"));
        // Read from the seeded row itself, which the backend changes in place.
        assertEquals("open", order.get("door").getAsString());
        assertEquals("开门成功", ShadowToast.getTextOfLatestToast());
    }
}
