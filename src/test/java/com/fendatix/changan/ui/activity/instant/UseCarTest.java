/*
 * Runs the car-using and return screens under Robolectric against BackendRule's fake backend,
 * checking remote commands, the Bluetooth lock search and edge cases of the return screen. Each
 * test signs a member in and opens a screen in one of two ways. It either seeds an order row for
 * the backend, or puts an InstantOrderDetailBean straight into the intent with orderType 1. Idling
 * the main looper after each step lets posted work and backend answers reach the views before the
 * asserts.
 */
package com.fendatix.changan.ui.activity.instant;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.CheckBox;

import com.fendatix.backend.ApiRequest;
import com.fendatix.backend.BackendRule;
import com.fendatix.changan.GpsFix;
import com.fendatix.changan.R;
import com.fendatix.changan.TestSession;
import com.fendatix.changan.bean.InstantOrderDetailBean;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Using the car: with no Bluetooth link, the using screen opens the doors by the remote command;
 * leaving the screen while it looks for the car's Bluetooth lock ends the search; the return
 * screen opened without an order takes a location fix; a price answer without data still asks to
 * confirm the return.
 */
@RunWith(RobolectricTestRunner.class)
public class UseCarTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void openingTheDoorsSendsTheRemoteCommand() {
        // signIn returns the member row, whose memberId ties the new order to this member.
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
        order.addProperty("door", "locked");
        // The row is added to the backend's orders table, and the test later reads its door field
        // to see the backend's change.
        backend.state().table("orders").add(order);

        InstantCarUsingActivity using = Robolectric.buildActivity(InstantCarUsingActivity.class,
                InstantCarUsingActivity.newIntent(5001, 1)).setup().get();
        // Lets the screen load order 5001 from the backend before the click.
        shadowOf(getMainLooper()).idle();
        using.findViewById(R.id.ll_operate_open_car).performClick();
        shadowOf(getMainLooper()).idle();

        // Exactly one remote command must reach the backend for one click.
        List<ApiRequest> commands = backend.received("car/remoteOperate");
        assertEquals(1, commands.size());
        assertEquals("2", commands.get(0).str("type"));
        assertEquals("open", order.get("door").getAsString());
        assertEquals("开门成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leavingTheScreenWhileLookingForTheLockEndsTheSearch() {
        // The Bluetooth LE feature, the fine location permission (needed for LE scans on newer
        // Android) and an enabled adapter are all set first, so the screen can start a scan.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        TestSession.signIn(backend, "13800000003");
        InstantOrderDetailBean order = new InstantOrderDetailBean();
        order.setOrderId(5002L);
        order.setIssueStatus(1);
        order.setBltable(1);
        // The bean carries the lock's name, address and key, so the screen has a lock to look for.
        order.setAuthCode("123456");
        order.setBltName("CAR-LOCK");
        order.setBltMacAddr("A1B2C3D4E5F6");
        order.setBltKey("000102030405060708090A0B0C0D0E0F");
        ActivityController<InstantArbitrarilyActivity> controller = Robolectric.buildActivity(InstantArbitrarilyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InstantArbitrarilyActivity.class)
                        .putExtra("instantOrderDetailBean", order).putExtra("orderType", 1)).setup();
        InstantArbitrarilyActivity using = controller.get();
        shadowOf(getMainLooper()).idle();
        ((CheckBox) using.findViewById(R.id.cbOperateBle)).setChecked(true);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAgree).performClick();
        assertEquals(1, shadowOf(BluetoothAdapter.getDefaultAdapter()).getLeScanCallbacks().size());

        // Pausing and stopping the screen must stop the scan and close the scanning dialog. Both
        // are read on the same screen object afterwards.
        controller.pause().stop();

        assertEquals(0, shadowOf(BluetoothAdapter.getDefaultAdapter()).getLeScanCallbacks().size());
        assertFalse(using.scanDialog.isShowing());
    }

    @Test
    public void aLocationFixOnTheReturnScreenOpenedWithoutAnOrderIsTaken() {
        TestSession.signIn(backend, "13800000003");
        // newIntent() carries no order bean, so the screen has no order when the location fix
        // arrives.
        InstantArbitrarilyActivity using = Robolectric.buildActivity(InstantArbitrarilyActivity.class,
                InstantArbitrarilyActivity.newIntent()).setup().get();
        shadowOf(getMainLooper()).idle();

        using.onLocationChanged(GpsFix.at(29.5575, 106.5765));
        shadowOf(getMainLooper()).idle();

        assertFalse(using.isFinishing());
    }

    @Test
    public void aPriceAnswerWithoutDataStillAsksToConfirmTheReturn() {
        TestSession.signIn(backend, "13800000004");
        InstantOrderDetailBean order = new InstantOrderDetailBean();
        order.setOrderId(5003L);
        InstantArbitrarilyActivity using = Robolectric.buildActivity(InstantArbitrarilyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InstantArbitrarilyActivity.class)
                        .putExtra("instantOrderDetailBean", order).putExtra("orderType", 1)).setup().get();
        shadowOf(getMainLooper()).idle();

        using.showPriceDetail(null);
        shadowOf(getMainLooper()).idle();

        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
