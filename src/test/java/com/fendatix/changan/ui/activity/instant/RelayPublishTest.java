package com.fendatix.changan.ui.activity.instant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.TestSession;
import com.fendatix.changan.api.AppConstants;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.widget.BottomShareDialog;
import com.fendatix.changan.widget.TimePicker6;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * Relaying a car in use: the member picks the relay place and a time an hour ahead and publishes
 * it, the backend lists the publish and the share dialog opens; opened again for that publish, the
 * screen shows its place, and cancelling it (nobody took it, so no fine) takes it off the list. A
 * relay a member took warns of the fine first, and going on keeps it.
 */
@RunWith(RobolectricTestRunner.class)
public class RelayPublishTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @After
    public void signOut() {
        TestSession.signOut();
    }

    @Test
    public void aRelayIsPublishedAndCancelled() {
        TestSession.signIn(backend, "13800000042");
        JsonObject order = new JsonObject();
        order.addProperty("orderId", 7201);
        order.add("memberId", backend.state().memberByMobile("13800000042").get("memberId"));
        order.addProperty("orderNo", "JS7201");
        order.addProperty("type", 1);
        order.addProperty("carId", 1001);
        backend.state().table("orders").add(order);

        RelayCarPublishActivity publish = Robolectric.buildActivity(RelayCarPublishActivity.class,
                RelayCarPublishActivity.newIntent(GlobalContext.getInstance(), 7201, "JS7201", 0, 1001, 31, 0,
                        AppConstants.modeOne)).setup().get();
        publish.findViewById(R.id.opt_choose_location).performClick();
        Intent picker = shadowOf(publish).getNextStartedActivityForResult().intent;
        assertEquals(LocationPickerActivity.class.getName(), picker.getComponent().getClassName());
        List<Long> lots = new ArrayList<>(Collections.singletonList(31L));
        shadowOf(publish).receiveResult(picker, Activity.RESULT_OK, new Intent()
                .putExtra("extra_coord", new LatLng(29.56, 106.58))
                .putExtra("extra_address", "解放碑停车场")
                .putExtra("extra_parking_lot_ids", (ArrayList<Long>) lots));
        shadowOf(Looper.getMainLooper()).idle();
        publish.findViewById(R.id.opt_choose_time).performClick();
        Dialog timeSelector = ShadowDialog.getLatestDialog();
        Calendar inAnHour = Calendar.getInstance();
        inAnHour.add(Calendar.HOUR_OF_DAY, 1);
        ((TimePicker6) timeSelector.findViewById(R.id.timePicker)).setTime(inAnHour);
        timeSelector.findViewById(R.id.tv_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        publish.findViewById(R.id.btn_publish).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share instanceof BottomShareDialog && share.isShowing());
        JsonObject stored = backend.state().table("relayPublishes").get(0);
        assertEquals(7201, stored.get("orderId").getAsLong());
        assertEquals("解放碑停车场", stored.get("address").getAsString());
        assertEquals(31, stored.get("parkinglot").getAsLong());
        assertFalse(stored.get("cancelled").getAsBoolean());

        RelayCarPublishActivity again = Robolectric.buildActivity(RelayCarPublishActivity.class,
                RelayCarPublishActivity.newIntent(GlobalContext.getInstance(), 7201, "JS7201",
                        stored.get("publishId").getAsLong(), 1001, 31, 1, AppConstants.modeOne)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("解放碑停车场", ((TextView) again.findViewById(R.id.tv_location)).getText().toString());
        again.findViewById(R.id.btn_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(stored.get("cancelled").getAsBoolean());
        assertEquals("取消接力成功", ShadowToast.getTextOfLatestToast());
        assertTrue(again.isFinishing());
    }

    @Test
    public void cancellingATakenRelayWarnsOfTheFineAndGoingOnKeepsIt() {
        TestSession.signIn(backend, "13800000043");
        JsonObject order = new JsonObject();
        order.addProperty("orderId", 7202);
        order.add("memberId", backend.state().memberByMobile("13800000043").get("memberId"));
        order.addProperty("orderNo", "JS7202");
        order.addProperty("type", 1);
        order.addProperty("carId", 1001);
        backend.state().table("orders").add(order);
        JsonObject taken = new JsonObject();
        taken.addProperty("publishId", 7203);
        taken.addProperty("orderId", 7202);
        taken.addProperty("orderCode", "JS7202");
        taken.addProperty("address", "解放碑停车场");
        taken.addProperty("latitude", 29.56);
        taken.addProperty("longitude", 106.58);
        taken.addProperty("parkinglot", 31);
        taken.addProperty("relayStartTime", "2026-12-15 10:00:00");
        taken.addProperty("cancelled", false);
        taken.addProperty("takerId", 1);
        backend.state().table("relayPublishes").add(taken);

        RelayCarPublishActivity publish = Robolectric.buildActivity(RelayCarPublishActivity.class,
                RelayCarPublishActivity.newIntent(GlobalContext.getInstance(), 7202, "JS7202", 7203, 1001, 31, 1,
                        AppConstants.modeOne)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        publish.findViewById(R.id.btn_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("此订单已有用户接单，现在取消将面临20.0元罚金，且不能在接力点正常还车",
                shadowOf(warning).getMessage().toString());
        warning.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(warning.isShowing());
        assertTrue(backend.received("relay/cancelPublish").isEmpty());
        assertFalse(taken.get("cancelled").getAsBoolean());
    }
}
