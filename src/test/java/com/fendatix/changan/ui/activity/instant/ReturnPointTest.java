/*
 * Drives the using screen against the backend that BackendRule provides, with an order row seeded
 * straight into its orders table. Each test signs in its own member and seeds an order whose
 * estiRetAddr is station 101. It builds InstantCarUsingActivity for that order and idles the main
 * looper, so the screen's startup requests are answered before anything is read or clicked. The
 * first test follows the address row to the map screen and comes back with station 102; the second
 * places the car near 102 and goes through the deposit dialog.
 */
package com.fendatix.changan.ui.activity.instant;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.TestSession;
import com.fendatix.changan.api.AppConstants;
import com.fendatix.changan.ui.dialog.ParkingDotDetailDialog;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;


/**
 * Choosing where to return the car while using it: the address row opens the return-point map,
 * the point picked there becomes the using screen's return point, and its details open from it; a
 * ride past its deposit offers to return the car, at the nearest return point with a free space.
 */
@RunWith(RobolectricTestRunner.class)
public class ReturnPointTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Runs after every test, so a member signed in by one test never carries over into the next
     * one's session.
     */
    @After
    public void signOut() {
        TestSession.signOut();
    }

    @Test
    public void thePointPickedOnTheMapIsTheReturnPoint() {
        TestSession.signIn(backend, "13800000075");
        JsonObject order = new JsonObject();
        order.addProperty("orderId", 7501);
        // The member id is copied from the backend's own row for this mobile, so the seeded order
        // belongs to the member just signed in.
        order.add("memberId", backend.state().memberByMobile("13800000075").get("memberId"));
        order.addProperty("orderNo", "JS7501");
        order.addProperty("type", 1);
        order.addProperty("carId", 1001);
        order.addProperty("modelId", 1);
        order.addProperty("status", 1);
        order.addProperty("minutes", 5);
        order.addProperty("mileage", 2);
        // Station 101 is the return point the screen shows on opening, and it is also what the map
        // screen is handed as takeLetId below.
        order.addProperty("estiRetAddr", 101);
        backend.state().table("orders").add(order);
        InstantCarUsingActivity using = Robolectric.buildActivity(InstantCarUsingActivity.class,
                InstantCarUsingActivity.newIntent(7501, AppConstants.modeOne)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView address = (TextView) using.findViewById(R.id.tv_return_car_address);
        assertEquals("还:解放碑网点", address.getText().toString());

        // Starts recorded so far are dropped, so the next started activity read below is the one
        // this click opens and not one from the screen's setup.
        shadowOf(using).clearNextStartedActivities();
        using.findViewById(R.id.ll_address_change).performClick();
        ShadowActivity.IntentForResult map = shadowOf(using).getNextStartedActivityForResult();
        assertEquals(SelectReturnCarLetFromMapActivity.class.getName(), map.intent.getComponent().getClassName());
        assertEquals(101, map.intent.getLongExtra("takeLetId", 0));
        // Hands back the map screen's answer as if station 102 had been picked; the screen reads
        // it from the returnLetId extra.
        shadowOf(using).receiveResult(map.intent, Activity.RESULT_OK, new Intent().putExtra("returnLetId", 102L));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("还:观音桥网点", address.getText().toString());
        // Index 1, because the screen already fetched station 101's details on opening; the second
        // fetch is for the station just picked.
        assertEquals(102, backend.received("carshare/parkinglot/getAllMsg").get(1).requireLong("pklId"));
        using.findViewById(R.id.tv_check_pk_detail).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The detail dialog shows the address of the picked station 102, so the detail click uses
        // the new return point, not the order's original one.
        Dialog detail = ShadowDialog.getLatestDialog();
        assertEquals(ParkingDotDetailDialog.class, detail.getClass());
        assertEquals("地址：江北区建新北路2号", ((TextView) detail.findViewById(R.id.tvAddressDetail)).getText().toString());
    }

    @Test
    public void aRidePastItsDepositOffersTheNearestReturnPoint() {
        TestSession.signIn(backend, "13800000076");
        JsonObject order = new JsonObject();
        order.addProperty("orderId", 7502);
        order.add("memberId", backend.state().memberByMobile("13800000076").get("memberId"));
        order.addProperty("orderNo", "JS7502");
        order.addProperty("type", 1);
        order.addProperty("carId", 1001);
        order.addProperty("modelId", 1);
        order.addProperty("status", 1);
        // 1700 minutes and 2 km: 511.80, past the model's deposit of 500
        order.addProperty("minutes", 1700);
        order.addProperty("mileage", 2);
        order.addProperty("estiRetAddr", 101);
        // the car stands by outlet 102
        order.addProperty("lat", 29.574);
        order.addProperty("lon", 106.532);
        backend.state().table("orders").add(order);
        InstantCarUsingActivity using = Robolectric.buildActivity(InstantCarUsingActivity.class,
                InstantCarUsingActivity.newIntent(7502, AppConstants.modeOne)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The dialog left showing after setup is the deposit warning, and its amount is the cost
        // over the deposit: 511.80 − 500 = 11.8.
        Dialog deposit = ShadowDialog.getLatestDialog();
        assertEquals("本次用车费用已超过押金11.8元，请补交押金或尽快还车",
                ((TextView) deposit.findViewById(R.id.tvNeedDepositionDialogContentValue)).getText().toString());
        // Choosing to return the car makes the screen pick the return point itself; the car's
        // position by 102 is what leads it to 102 instead of the order's 101.
        deposit.findViewById(R.id.tvGoReturnCar).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("还:观音桥网点", ((TextView) using.findViewById(R.id.tv_return_car_address)).getText().toString());
    }
}
