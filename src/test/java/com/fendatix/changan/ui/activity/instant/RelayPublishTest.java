/*
 * Drives the relay publish screens through Robolectric against the fake backend held by
 * BackendRule. The tests seed the backend's tables and sign a member in with TestSession. They
 * build each screen from its intent, click its views and idle the main looper so posted work
 * finishes before the asserts. The asserts then read the backend's rows, the requests it recorded,
 * and the latest dialog or toast. Robolectric does not launch a screen started for a result, so
 * the test builds that screen itself and hands its result back with receiveResult. Signing out
 * after each test keeps one test's session from reaching the next.
 */
package com.fendatix.changan.ui.activity.instant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/**
 * Relaying a car in use: the member picks the relay place inside an area of free return of the
 * car's station and a time an hour ahead and publishes it, the backend lists the publish and the
 * share dialog opens, and the share is reported; opened again for that publish, the screen shows its
 * place, an edited time is published again, and cancelling it (nobody took it, so no fine) takes it
 * off the list. A
 * relay a member took warns of the fine first, and going on keeps it.
 */
@RunWith(RobolectricTestRunner.class)
public class RelayPublishTest {
    /**
     * The backend rule gives state(), whose tables the screens read and write through their
     * requests, and received(path), the requests recorded for one endpoint.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * The session is static, so it is cleared after every test, pass or fail.
     */
    @After
    public void signOut() {
        TestSession.signOut();
    }

    @Test
    public void aRelayIsPublishedAndCancelled() {
        TestSession.signIn(backend, "13800000042");
        // The order row ties order 7201 to the signed-in member, so the backend accepts a publish
        // for it.
        JsonObject order = new JsonObject();
        order.addProperty("orderId", 7201);
        order.add("memberId", backend.state().memberByMobile("13800000042").get("memberId"));
        order.addProperty("orderNo", "JS7201");
        order.addProperty("type", 1);
        order.addProperty("carId", 1001);
        backend.state().table("orders").add(order);

        // The fourth argument is the publish id: 0 here, before any publish exists. reopen passes
        // the stored row's publishId in that place, and the third test passes 7203 to match its
        // seeded row. 101 is the station, sent on as pklId at the check below.
        RelayCarPublishActivity publish = Robolectric.buildActivity(RelayCarPublishActivity.class,
                RelayCarPublishActivity.newIntent(GlobalContext.getInstance(), 7201, "JS7201", 0, 1001, 101, 0,
                        AppConstants.modeOne)).setup().get();
        publish.findViewById(R.id.opt_choose_location).performClick();
        // The picker is started for a result. Its intent is kept both to build the picker and to
        // match the result handed back later.
        Intent picker = shadowOf(publish).getNextStartedActivityForResult().intent;
        LocationPickerActivity place = Robolectric.buildActivity(LocationPickerActivity.class, picker).setup().get();
        // the map settles on the station; AMap's renderer and geocoder don't run here, so the
        // camera's stop and the address found there are reported as AMap reports them
        RxJavaHooks.setOnComputationScheduler(s -> Schedulers.immediate());
        // The camera stop is placed at the same coordinates the address lookup is answered for
        // below.
        new LocationCameraChangeListener(place).onCameraChangeFinish(new CameraPosition(new LatLng(29.557, 106.577), 15, 0, 0));
        // The hook is reset at once, so later steps use the normal computation scheduler again.
        RxJavaHooks.setOnComputationScheduler(null);
        // Runs what the listener posted to the main thread before the address arrives.
        shadowOf(Looper.getMainLooper()).idle();
        RegeocodeAddress found = new RegeocodeAddress();
        found.setFormatAddress("渝中区民族路1号");
        // 1000 is AMap's success result code, so the picker takes the address as found. The
        // query's 200 is the search radius.
        place.onRegeocodeSearched(new RegeocodeResult(new RegeocodeQuery(new LatLonPoint(29.557, 106.577), 200, "autonavi"), found), 1000);
        place.findViewById(R.id.btnSure).performClick();
        // The picker asked the backend for the free-return area of the station given in the intent
        // (101).
        assertEquals("101", backend.received("carshare/parkinglot/arbitraryList").get(0).str("pklId"));
        // Delivers the picker's result to the publish screen, as the framework would after the
        // picker finishes.
        shadowOf(publish).receiveResult(picker, Activity.RESULT_OK, shadowOf(place).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        publish.findViewById(R.id.opt_choose_time).performClick();
        Dialog timeSelector = ShadowDialog.getLatestDialog();
        // The time is set one hour from now; the same Calendar is moved one more hour for the edit
        // below.
        Calendar inAnHour = Calendar.getInstance();
        inAnHour.add(Calendar.HOUR_OF_DAY, 1);
        ((TimePicker6) timeSelector.findViewById(R.id.timePicker)).setTime(inAnHour);
        timeSelector.findViewById(R.id.tv_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        publish.findViewById(R.id.btn_publish).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The latest dialog after publishing must be the share dialog, and it must be showing.
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share instanceof BottomShareDialog && share.isShowing());
        // stored is read again after later steps, so the asserts rely on the backend updating this
        // same row in place.
        JsonObject stored = backend.state().table("relayPublishes").get(0);
        assertEquals(7201, stored.get("orderId").getAsLong());
        assertEquals("渝中区民族路1号", stored.get("address").getAsString());
        assertEquals(101, stored.get("parkinglot").getAsLong());
        assertFalse(stored.get("cancelled").getAsBoolean());
        // shared to WeChat friends
        RecyclerView platforms = share.findViewById(R.id.recycler);
        // Without a measure and layout pass the RecyclerView binds no view holders, and
        // findViewHolderForAdapterPosition(0) would return null.
        platforms.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        platforms.layout(0, 0, 1080, 1920);
        platforms.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.share_wechat_firend).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Clicking the first platform records 1 as the first entry of the row's sharedTo array.
        assertEquals(1, stored.getAsJsonArray("sharedTo").get(0).getAsInt());
        AlertDialog published = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您的接力车信息发布成功", shadowOf(published).getMessage().toString());
        // Confirming the success dialog closes the publish screen.
        published.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(publish.isFinishing());

        // opened again for the publish: its place shows; edited to two hours ahead, it is published again
        RelayCarPublishActivity again = reopen(stored);
        assertEquals("渝中区民族路1号", ((TextView) again.findViewById(R.id.tv_location)).getText().toString());
        // The first publish time is kept, to show that republishing replaced it.
        String firstTime = stored.get("relayStartTime").getAsString();
        again.findViewById(R.id.btn_publish).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        again.findViewById(R.id.opt_choose_time).performClick();
        timeSelector = ShadowDialog.getLatestDialog();
        // inAnHour was one hour ahead, so after this it is two hours ahead of when the test
        // started.
        inAnHour.add(Calendar.HOUR_OF_DAY, 1);
        ((TimePicker6) timeSelector.findViewById(R.id.timePicker)).setTime(inAnHour);
        timeSelector.findViewById(R.id.tv_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        again.findViewById(R.id.btn_publish).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotEquals(firstTime, stored.get("relayStartTime").getAsString());
        assertEquals("你的接力信息重新发布成功", ShadowToast.getTextOfLatestToast());
        assertTrue(again.isFinishing());

        // reopen always uses order 7201, so it serves only this first test.
        RelayCarPublishActivity last = reopen(stored);
        last.findViewById(R.id.btn_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Nobody took this relay, so the cancel goes through at once and no fine warning comes
        // first.
        assertTrue(stored.get("cancelled").getAsBoolean());
        assertEquals("取消接力成功", ShadowToast.getTextOfLatestToast());
        assertTrue(last.isFinishing());
    }

    @Test
    public void leavingThePublishScreenAndItsPickerDoesNotCrash() {
        TestSession.signIn(backend, "13800000044");
        ActivityController<RelayCarPublishActivity> publish = Robolectric.buildActivity(RelayCarPublishActivity.class,
                RelayCarPublishActivity.newIntent(GlobalContext.getInstance(), 7203, "JS7203", 0, 1001, 101, 0,
                        AppConstants.modeOne)).setup();
        publish.get().findViewById(R.id.opt_choose_location).performClick();
        Intent picker = shadowOf(publish.get()).getNextStartedActivityForResult().intent;

        // The picker is destroyed right after setup, before any camera or address result reaches
        // it.
        Robolectric.buildActivity(LocationPickerActivity.class, picker).setup().destroy();
        publish.destroy();
    }

    /**
     * Opens the publish screen for an existing publish, with 1 in the seventh argument where a new
     * publish has 0, then idles so the publish's data is loaded.
     */
    private static RelayCarPublishActivity reopen(JsonObject publish) {
        RelayCarPublishActivity screen = Robolectric.buildActivity(RelayCarPublishActivity.class,
                RelayCarPublishActivity.newIntent(GlobalContext.getInstance(), 7201, "JS7201",
                        publish.get("publishId").getAsLong(), 1001, 101, 1, AppConstants.modeOne)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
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
        // takerId marks the relay as taken by a member, which makes the screen warn of the fine
        // before cancelling.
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
        // The positive button keeps the relay: the dialog closes, no cancel request reaches the
        // backend, and the row stays active.
        warning.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(warning.isShowing());
        assertTrue(backend.received("relay/cancelPublish").isEmpty());
        assertFalse(taken.get("cancelled").getAsBoolean());
    }
}
