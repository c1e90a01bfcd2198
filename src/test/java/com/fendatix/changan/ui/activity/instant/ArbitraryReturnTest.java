/*
 * Drives the return of an in-use order through the real screens against the fake backend that
 * BackendRule provides. orderInUse seeds the order row and puts the phone at the car.
 * returnFromUsingScreen then builds the using screen, taps return and captures the intent it
 * starts. Each test inspects that intent's extras, builds the confirm screen from it, or asserts
 * that no intent was started. The row added to the orders table is the same JsonObject the backend
 * updates, so a test reads the order's status straight from it.
 */
package com.fendatix.changan.ui.activity.instant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;

import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.TestSession;
import com.fendatix.changan.api.AppConstants;
import com.fendatix.changan.app.GlobalContext;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;


/**
 * Returning the car from the using screen: the return is checked where the car stands (a return
 * point with a free space, or the nearest one with a space when that point is full, or refused
 * away from every point), then the confirm screen takes the place, the floor and the photos,
 * uploads the photos and returns the car with them (WaitCarTest returns a car taken through the
 * app, on to paying).
 */
@RunWith(RobolectricTestRunner.class)
public class ArbitraryReturnTest {
    /**
     * JUnit makes a new test instance for every test method, so each test gets its own rule and
     * with it its own backend tables and request log.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Undoes the sign-in that orderInUse makes, so the next test starts without this member's
     * session.
     */
    @After
    public void signOut() {
        TestSession.signOut();
    }

    @Test
    public void submittingWithoutAPhotoAsksForOneAndReturnsNothing() {
        // The car stands at 29.557, 106.577, the point given for outlet 101 elsewhere in these
        // tests, so the return check passes and the confirm screen opens.
        orderInUse("13800000072", 7302, 29.557, 106.577);
        ArbitraryReturnCarActivity confirm = Robolectric.buildActivity(ArbitraryReturnCarActivity.class,
                returnFromUsingScreen(7302)).setup().get();
        // Lets the confirm screen's posted work and backend replies finish before its place grid
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        GridView places = (GridView) confirm.findViewById(R.id.gv_place);
        // The place view is built straight from the adapter and clicked, so no layout pass is
        // needed; the choice registers only through the click handling the adapter puts on that
        // view.
        places.getAdapter().getView(0, null, places).performClick();
        ((EditText) confirm.findViewById(R.id.park_car_floor)).setText("1");

        // Place and floor are set but no photo was picked, so the photo rule is the only thing
        // left to stop the submit.
        confirm.findViewById(R.id.btn_submit_return_car).performClick();

        assertEquals("请至少上传一张照片", ShadowToast.getTextOfLatestToast());
        // A refused form must send neither the info upload nor the return itself.
        assertTrue(backend.received("carshare/retcarinfo").isEmpty());
        assertTrue(backend.received("carshare/order/freeRetcar").isEmpty());
    }

    @Test
    public void aCarAwayFromEveryReturnPointIsRefused() {
        // about 2 km from the nearest outlet
        JsonObject order = orderInUse("13800000073", 7303, 29.575, 106.555);
        // The car sits 0.018° of latitude and 0.022° of longitude off outlet 101's point. The
        // using screen is built here directly because returnFromUsingScreen asserts that a confirm
        // screen opens.
        InstantCarUsingActivity using = Robolectric.buildActivity(InstantCarUsingActivity.class,
                InstantCarUsingActivity.newIntent(7303, AppConstants.modeOne)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        using.findViewById(R.id.btn_return_car).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("车辆不在还车点范围内，请到还车点还车", ShadowToast.getTextOfLatestToast());
        // A refusal starts no screen at all, rather than the confirm screen with an error.
        assertNull(shadowOf(using).getNextStartedActivity());
        // The order is still in use, at the status 1 that orderInUse set.
        assertEquals(1, order.get("status").getAsInt());
    }

    @Test
    public void aFullReturnPointGivesTheNearestOneWithASpace() {
        orderInUse("13800000074", 7304, 29.557, 106.577);
        // outlet 101 holds 20 cars: the seed's 2 and 18 returned there
        for (int i = 0; i < 18; i++) {
            // Each row carries only an order id, a return time and pklId 101, with no member,
            // status or car. The test relies on the backend counting such rows against outlet
            // 101's spaces.
            JsonObject returned = new JsonObject();
            returned.addProperty("orderId", 7400 + i);
            returned.addProperty("rettime", "2026-12-15 10:00:00");
            returned.addProperty("pklId", 101);
            backend.state().table("orders").add(returned);
        }

        Intent next = returnFromUsingScreen(7304);

        // The confirm intent names the outlet to return to. With 101 full, the nearest outlet with
        // a space is 102; 0 comes back only if the extra is missing.
        assertEquals(102, next.getLongExtra("retParkingLot", 0));
    }

    /** Signs the mobile in with an order in use (a 30 minute, 12 km ride), the member by its car there. */
    private JsonObject orderInUse(String mobile, long orderId, double lat, double lon) {
        // Signing in comes first because the order row needs the member id created for this
        // mobile.
        TestSession.signIn(backend, mobile);
        JsonObject order = new JsonObject();
        order.addProperty("orderId", orderId);
        order.add("memberId", backend.state().memberByMobile(mobile).get("memberId"));
        order.addProperty("orderNo", "JS" + orderId);
        order.addProperty("type", 1);
        order.addProperty("carId", 1001);
        order.addProperty("modelId", 1);
        order.addProperty("status", 1);
        order.addProperty("minutes", 30);
        order.addProperty("mileage", 12);
        order.addProperty("lat", lat);
        order.addProperty("lon", lon);
        order.addProperty("door", "open");
        backend.state().table("orders").add(order);
        // the member stands by the car: the phone's last position
        GlobalContext.getInstance().setLatitude(lat);
        GlobalContext.getInstance().setLongitude(lon);
        // Returns the live row so a test can read its status after the screens act.
        return order;
    }

    /** Taps return on the order's using screen; returns the confirm screen it opens. */
    static Intent returnFromUsingScreen(long orderId) {
        // The order id and the session come from orderInUse, which must run first, as must the
        // phone position the return check reads.
        InstantCarUsingActivity using = Robolectric.buildActivity(InstantCarUsingActivity.class,
                InstantCarUsingActivity.newIntent(orderId, AppConstants.modeOne)).setup().get();
        // Idles so the screen finishes loading the order before the return button is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        using.findViewById(R.id.btn_return_car).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent from the queue, so a second call would not see
        // it again.
        Intent next = shadowOf(using).getNextStartedActivity();
        assertEquals(ArbitraryReturnCarActivity.class.getName(), next.getComponent().getClassName());
        // The using screen finishes itself when it hands over to the confirm screen.
        assertTrue(using.isFinishing());
        return next;
    }

    /** A photo the picker hands back. */
    static ArrayList<String> photo(Activity screen, String name) throws IOException {
        // Writes four fixed bytes into the screen's cache directory, so the path points at a real,
        // non-empty file.
        File photo = new File(screen.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        // The result is a list holding only this one path.
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getPath());
        return paths;
    }
}
