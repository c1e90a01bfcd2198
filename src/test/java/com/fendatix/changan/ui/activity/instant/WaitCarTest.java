/*
 * Runs the instant order from taking the car to paying, with Robolectric and BackendRule's fake
 * backend. orderAndWait signs in a member at a given credit score, places the order and opens the
 * wait screen with RxJava's computation scheduler replaced by the TestScheduler clock. Timers on
 * that scheduler move only when tick or triggerActions drives the clock. Screens started from
 * other screens are built by the test from the started intent, and clicks are followed by idling
 * the main looper. The asserts read the last order row, the recorded requests and the latest toast
 * or dialog. The hook and the session are reset after each test.
 */
package com.fendatix.changan.ui.activity.instant;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.services.core.AMapException;
import com.fendatix.backend.ApiRequest;
import com.fendatix.backend.BackendRule;
import com.fendatix.changan.GpsFix;
import com.fendatix.changan.R;
import com.fendatix.changan.TestSession;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.ui.activity.HomeActivity;
import com.google.gson.JsonObject;
import com.lcw.library.imagepicker.ImagePicker;
import com.lcw.library.imagepicker.activity.ImagePickerActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

/**
 * Waiting to take the car just ordered: the wait screen as the order screen opens it shows the
 * car, its station and the time left to take it; the car is whistled for, navigated to, taken
 * (the using screen next; below the photo exemption after photographing it, the camera once
 * refused asked for again after its reason or after a request cut short, a Benben framed by its
 * own outline, each side shot framed and named as its side) or the order cancelled with a reason;
 * the car taken is returned at its station and the ride is to pay.
 */
@RunWith(RobolectricTestRunner.class)
public class WaitCarTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Virtual time for every RxJava computation timer in a test that calls orderAndWait, so the
     * countdown moves only when the test advances it.
     */
    private final TestScheduler clock = new TestScheduler();

    /**
     * Set by orderAndWait, so it is null in the tests that never call it.
     */
    private JsonObject member;

    @After
    public void stop() {
        // Clears the clock hook so later tests get the real computation scheduler.
        RxJavaHooks.setOnComputationScheduler(null);
        TestSession.signOut();
    }

    @Test
    public void theCarOrderedIsShownWhistledForAndTaken() {
        // A score of 120 adds a 20-point credit event; with it, the later start asks only for a
        // confirmation instead of opening the photo screens.
        InstantWaitCarActivity wait = orderAndWait("13800000081", 120);

        assertEquals("渝A23456", text(wait, R.id.tvInstantOrderCarNum));
        assertEquals("SUV55 PLUS", text(wait, R.id.tvCarModelName));
        assertEquals("解放碑网点", text(wait, R.id.tvOutLetsName));
        assertEquals("渝中区民族路1号", text(wait, R.id.tvOutLetsAddress));
        assertEquals("请在15分钟内取车，超时订单将自动取消。", text(wait, R.id.txtCountDownHint));
        // the station's guide pictures
        wait.findViewById(R.id.imgGoParkImageDetail).performClick();
        // The guide screen is built from the intent the wait screen started, and it loads station
        // 101's details from the backend.
        InstantParkDetailActivity guide = Robolectric.buildActivity(InstantParkDetailActivity.class,
                shadowOf(wait).getNextStartedActivity()).setup().get();
        shadowOf(getMainLooper()).idle();
        assertEquals("101", backend.received("carshare/parkinglot/getDetailMsg").get(0).str("pklId"));
        assertEquals(2, ((ViewPager) guide.findViewById(R.id.viewPagerForParkImage)).getAdapter().getCount());
        assertEquals(View.GONE, guide.findViewById(R.id.layoutEmpty).getVisibility());
        // The countdown is 15 minutes and some time has already passed, so the seconds left fall
        // strictly between 840 and 900.
        int left = secondsLeft(wait);
        assertTrue(left > 14 * 60 && left < 15 * 60);
        // Sixty one-second ticks must lower the shown time by exactly 60.
        tick(60);
        assertEquals(left - 60, secondsLeft(wait));

        wait.findViewById(R.id.lay_OperateWhistle).performClick();
        shadowOf(getMainLooper()).idle();
        // The whistle is the first remote command, so it is read at index 0. Index 1 below is the
        // door command sent on starting.
        assertEquals("6", backend.received("car/remoteOperate").get(0).str("type"));
        assertEquals("鸣笛成功", ShadowToast.getTextOfLatestToast());

        // the map service gives no walking route here: the car's marker stands alone; and no
        // map app on this device to navigate with
        wait.onWalkRouteSearched(null, AMapException.CODE_AMAP_CLIENT_UNKNOWHOST_EXCEPTION);
        wait.findViewById(R.id.navigationBtn).performClick();
        assertEquals("暂未安装任何地图应用", ShadowToast.getTextOfLatestToast());

        // a member of the top credit level may skip the photos
        wait.findViewById(R.id.tvStartUseCar).performClick();
        shadowOf(getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        shadowOf(getMainLooper()).idle();

        JsonObject order = order();
        // The second remote command, after the whistle at index 0, opens the doors.
        assertEquals("2", backend.received("car/remoteOperate").get(1).str("type"));
        assertEquals("open", order.get("door").getAsString());
        assertEquals(1, order.get("status").getAsInt());
        Intent next = shadowOf(wait).getNextStartedActivity();
        assertEquals(InstantCarUsingActivity.class.getName(), next.getComponent().getClassName());
        // The using screen gets the order's id as its instantOrderId extra.
        assertEquals(order.get("orderId").getAsLong(), next.getLongExtra("instantOrderId", 0));
        assertTrue(wait.isFinishing());
    }

    @Test
    public void theOrderIsCancelledWithAReason() {
        InstantWaitCarActivity wait = orderAndWait("13800000082", 100);

        wait.findViewById(R.id.btnCancel).performClick();
        RelayCarCancelOrderActivity cancel = Robolectric.buildActivity(RelayCarCancelOrderActivity.class,
                shadowOf(wait).getNextStartedActivity()).setup().get();
        shadowOf(getMainLooper()).idle();
        GridView reasons = cancel.findViewById(R.id.gv_quick_reason_container);
        // getView builds the item view for the second quick reason. Clicking it selects that
        // reason, which the backend stores as cancelReason.
        reasons.getAdapter().getView(1, null, reasons).performClick();
        cancel.findViewById(R.id.btn_confirm).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();

        JsonObject order = order();
        List<ApiRequest> cancelled = backend.received("carshare/order/cancelOrder");
        assertEquals(order.get("orderNo").getAsString(), cancelled.get(0).str("orderCode"));
        // Status 4 is the status the backend gives a cancelled order here.
        assertEquals(4, order.get("status").getAsInt());
        assertEquals("车辆离我太远", order.get("cancelReason").getAsString());
        assertEquals("订单取消成功", ShadowToast.getTextOfLatestToast());
        // A successful cancel closes both the cancel screen and the wait screen.
        assertTrue(cancel.isFinishing());
        assertTrue(wait.isFinishing());
    }

    @Test
    public void theTimeToTakeTheCarRunningOutCancelsTheOrder() {
        InstantWaitCarActivity wait = orderAndWait("13800000083", 100);

        // 900 one-second ticks use up the full 15 minutes.
        tick(15 * 60);

        assertEquals("00:00", text(wait, R.id.tvCanTakeCarLeftTime));
        // The timeout cancel uses the carshare/order/cancel endpoint, not cancelOrder, and it is
        // sent once.
        assertEquals(1, backend.received("carshare/order/cancel").size());
        assertEquals(4, order().get("status").getAsInt());
        assertTrue(wait.isFinishing());
    }

    @Test
    public void aCarTheBackendRefusesToOpenIsNotTaken() {
        InstantWaitCarActivity wait = orderAndWait("13800000084", 120);
        // meanwhile the order was closed on the backend's side
        synchronized (backend.state()) {
            order().addProperty("status", 4);
        }

        wait.findViewById(R.id.tvStartUseCar).performClick();
        shadowOf(getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        shadowOf(getMainLooper()).idle();

        // Because the backend refused, the doors stay locked and no next screen starts.
        assertEquals("订单已结束，无法操作车辆", ShadowToast.getTextOfLatestToast());
        assertEquals("locked", order().get("door").getAsString());
        assertNull(shadowOf(wait).getNextStartedActivity());
        assertFalse(wait.isFinishing());
    }

    @Test
    public void withoutThePhotoExemptionTheCarIsPhotographedThenUsed() throws InterruptedException {
        // home checks the app version at start: the answer gives the uploads' app channel
        Robolectric.buildActivity(HomeActivity.class).setup();
        shadowOf(getMainLooper()).idle();
        // At score 100 the credit event adds 0, so starting leads to the photo screens instead of
        // the confirmation.
        InstantWaitCarActivity wait = orderAndWait("13800000085", 100);
        // Camera and storage permissions are granted, so the photo screens do not stop to ask.
        shadowOf(wait.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(wait.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);

        // The doors stay locked until the outside photos are done.
        wait.findViewById(R.id.tvStartUseCar).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("locked", order().get("door").getAsString());
        assertTrue(wait.isFinishing());
        // the outside, three sides; the doors open and the ride starts
        ShootCarActivity outside = Robolectric.buildActivity(ShootCarActivity.class,
                shadowOf(wait).getNextStartedActivity()).setup().get();
        // After two of the three outside shots the open-door button is still hidden; the third
        // shows it.
        shoot(outside, 2);
        assertEquals(View.GONE, outside.findViewById(R.id.openDoor).getVisibility());
        shoot(outside, 1);
        assertEquals(View.VISIBLE, outside.findViewById(R.id.openDoor).getVisibility());
        outside.findViewById(R.id.openDoor).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("开车门后订单已经开始计时", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialogContent)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        // the inside, front and back; then the car is used
        ShootCarInteriorActivity inside = Robolectric.buildActivity(ShootCarInteriorActivity.class,
                shadowOf(outside).getNextStartedActivity()).setup().get();
        shadowOf(getMainLooper()).idle();
        // After one of the two interior shots the confirm button is hidden; the second shows it.
        shoot(inside, 1);
        assertEquals(View.GONE, inside.findViewById(R.id.confirmCamera).getVisibility());
        shoot(inside, 1);
        assertEquals(View.VISIBLE, inside.findViewById(R.id.confirmCamera).getVisibility());
        inside.findViewById(R.id.confirmCamera).performClick();
        shadowOf(getMainLooper()).idle();
        Intent next = shadowOf(inside).getNextStartedActivity();
        assertEquals(InstantCarUsingActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(InstantCarUsingActivity.class, next).setup();
        shadowOf(getMainLooper()).idle();
        // Runs the using screen's timers due at the current virtual time, without moving the
        // clock.
        clock.triggerActions();
        shadowOf(getMainLooper()).idle();

        JsonObject order = order();
        // Five pictures: three of the outside and two of the inside.
        assertEquals(5, order.getAsJsonArray("takePictures").size());
        // In this flow, the first remote command, at index 0, is type 7.
        assertEquals("7", backend.received("car/remoteOperate").get(0).str("type"));
        assertEquals(1, order.get("status").getAsInt());
        assertEquals("open", order.get("door").getAsString());
        // the car's signal is weak: its Bluetooth lock is offered
        assertEquals("当前车机或手机网络有点差，为避免通过网络控制车辆不起作用，建议开启蓝牙控制车辆",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogContentValue)).getText().toString());
        // That toast must not have been shown at any point in this test.
        assertFalse(ShadowToast.showedToast("车机初始化指令暂未成功，请稍后再使用蓝牙"));
    }

    /** The camera once refused is asked for again when its reason shown is agreed to. */
    @Test
    public void theCameraOnceRefusedIsAskedForAgainAfterItsReason() {
        InstantWaitCarActivity wait = orderAndWait("13800000086", 100);
        // With the rationale flag set, the outside screen shows its reason dialog instead of
        // asking for the camera straight away.
        shadowOf(wait.getPackageManager()).setShouldShowRequestPermissionRationale(android.Manifest.permission.CAMERA, true);
        ShootCarActivity outside = Robolectric.buildActivity(ShootCarActivity.class,
                ShootCarActivity.createIntent(wait.orderId, System.currentTimeMillis() + 600_000L, 1, 0)).setup().get();
        shadowOf(getMainLooper()).idle();

        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();

        assertArrayEquals(new String[]{android.Manifest.permission.CAMERA},
                shadowOf(outside).getLastRequestedPermission().requestedPermissions);
    }

    /** The interior camera's request cut short (the screen turned while asked) is asked again. */
    @Test
    public void theInteriorCameraCutShortIsAskedForAgain() {
        InstantWaitCarActivity wait = orderAndWait("13800000087", 100);
        ActivityController<ShootCarInteriorActivity> inside = Robolectric.buildActivity(ShootCarInteriorActivity.class,
                ShootCarInteriorActivity.createIntent(wait.orderId, 1)).setup();

        // Android delivers empty permission and result arrays when a request is interrupted.
        // Delivering them between pause and resume imitates a request cut short by the screen
        // turning.
        inside.pause();
        inside.get().onRequestPermissionsResult(1, new String[0], new int[0]);
        // On resume the screen asks for the camera again, and the request must name only CAMERA.
        inside.resume();

        assertArrayEquals(new String[]{android.Manifest.permission.CAMERA},
                shadowOf(inside.get()).getLastRequestedPermission().requestedPermissions);
    }

    /** The front right shot asked for is framed by the front right outline and named so. */
    @Test
    public void theFrontRightShotIsFramedAndNamedAsSuch() {
        // Position 2 of the Benben EV selects the front-right outline and hint. Position 1 below
        // selects the front-left outline.
        Intent camera = new Intent(RuntimeEnvironment.getApplication(), TakePhotoActivity.class)
                .putExtra("position", new int[]{2}).putExtra("carType", "奔奔EV");
        // Only create runs, since the outline and hint are read right after onCreate.
        TakePhotoActivity photo = Robolectric.buildActivity(TakePhotoActivity.class, camera).create().get();

        assertEquals(R.drawable.camera_mask_front_right_benben,
                shadowOf(((ImageView) photo.findViewById(R.id.mask)).getDrawable()).getCreatedFromResId());
        assertEquals("请拍摄车辆右前方", ((TextView) photo.findViewById(R.id.tv_hint)).getText().toString());
    }

    /** A Benben's photo is framed by the Benben's outline, as the pre-take screen names the model. */
    @Test
    public void aBenbensPhotoIsFramedByItsOutline() {
        Intent camera = new Intent(RuntimeEnvironment.getApplication(), TakePhotoActivity.class)
                .putExtra("position", new int[]{1}).putExtra("carType", "奔奔EV");
        TakePhotoActivity photo = Robolectric.buildActivity(TakePhotoActivity.class, camera).create().get();

        assertEquals(R.drawable.camera_mask_front_left_benben,
                shadowOf(((ImageView) photo.findViewById(R.id.mask)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void theCarTakenIsReturnedWithItsPhotosAndPaid() throws IOException {
        // At score 120 the start needs only the confirmation, and then the car is in use.
        InstantWaitCarActivity wait = orderAndWait("13800000086", 120);
        wait.findViewById(R.id.tvStartUseCar).performClick();
        shadowOf(getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        shadowOf(getMainLooper()).idle();
        JsonObject order = order();
        long orderId = order.get("orderId").getAsLong();
        // The ride's minutes and mileage are changed under the backend state's monitor. The
        // confirm screen reads 30 minutes and shows the 24.00 total.
        synchronized (backend.state()) {
            // the ride: 30 minutes, 12 km, back at the station
            order.addProperty("minutes", 30);
            order.addProperty("mileage", 12);
        }
        // The phone's position is set at the station's coordinates, so the return happens at the
        // station.
        GlobalContext.getInstance().setLatitude(29.557);
        GlobalContext.getInstance().setLongitude(106.577);
        // home checks the app version at start: the answer gives the uploads' app channel
        Robolectric.buildActivity(HomeActivity.class).setup();
        shadowOf(getMainLooper()).idle();

        // The intent comes from ArbitraryReturnTest's helper for the using screen's return.
        ArbitraryReturnCarActivity confirm = Robolectric.buildActivity(ArbitraryReturnCarActivity.class,
                ArbitraryReturnTest.returnFromUsingScreen(orderId)).setup().get();
        shadowOf(getMainLooper()).idle();
        assertEquals("30分钟", text(confirm, R.id.tv_car_rental_duration));
        assertEquals("24.00元", text(confirm, R.id.tv_pay_total));
        GridView places = confirm.findViewById(R.id.gv_place);
        // Clicking the second place item makes the backend store returnPlace 1.
        places.getAdapter().getView(1, null, places).performClick();
        ((EditText) confirm.findViewById(R.id.park_car_floor)).setText("B2");
        GridView photos = confirm.findViewById(R.id.gv_photo);
        photos.getAdapter().getView(0, null, photos).findViewById(R.id.iv_preview).performClick();
        // The photo slot opens the image picker for a result, and the picked file is handed back
        // as its selection.
        Intent picker = shadowOf(confirm).getNextStartedActivityForResult().intent;
        assertEquals(ImagePickerActivity.class.getName(), picker.getComponent().getClassName());
        shadowOf(confirm).receiveResult(picker, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(ImagePicker.EXTRA_SELECT_IMAGES, ArbitraryReturnTest.photo(confirm, "front.jpg")));
        shadowOf(getMainLooper()).idle();
        confirm.findViewById(R.id.btn_submit_return_car).performClick();
        shadowOf(getMainLooper()).idle();

        // The one upload is the picked photo. Its URL is stored as the first return image.
        JsonObject upload = backend.state().table("uploads").get(0);
        assertEquals("front.jpg", upload.get("name").getAsString());
        assertEquals(upload.get("url"), order.getAsJsonArray("returnImages").get(0));
        assertEquals("B2", order.get("returnFloor").getAsString());
        assertEquals(1, order.get("returnPlace").getAsInt());
        assertEquals(1, backend.received("carshare/order/freeRetcar").size());
        // After the return, status is 3, the doors are locked and the car is at station 101.
        assertEquals(3, order.get("status").getAsInt());
        assertEquals("locked", order.get("door").getAsString());
        assertEquals(101, order.get("pklId").getAsInt());
        Intent next = shadowOf(confirm).getNextStartedActivity();
        assertEquals(InstantOrderPayActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(confirm.isFinishing());
        // The pay screen is built from the confirm screen's started intent and shows the same
        // 24.00 total.
        InstantOrderPayActivity paying = Robolectric.buildActivity(InstantOrderPayActivity.class, next).setup().get();
        shadowOf(getMainLooper()).idle();
        assertEquals("¥24.00", text(paying, R.id.tvInstantOrderAllFee));
    }

    /**
     * Signs in a member of that credit score, orders car 1002 at station 101 and opens the wait
     * screen with the intent the order screen starts, at a location fix near the car.
     */
    private InstantWaitCarActivity orderAndWait(String mobile, int creditScore) {
        // Set before anything is built, so the wait screen's countdown runs on the test clock.
        RxJavaHooks.setOnComputationScheduler(s -> clock);
        member = TestSession.signInVerified(backend, mobile);
        JsonObject change = new JsonObject();
        change.add("csaMember", member.get("memberId"));
        change.addProperty("rulesType", "加分项");
        // The credit event carries creditScore minus 100: 120 gives +20 and 100 gives 0.
        change.addProperty("score", creditScore - 100);
        backend.state().table("creditEvents").add(change);
        // The order screen opens for car 1002 at station 101. Its commit starts the wait screen,
        // which is built here from that intent.
        PlaceOrderActivity ordering = OrderingMember.openOrder(1, "{carId:1002,carno:'渝A23456',pklId:101,lat:29.557,lon:106.577}");
        ordering.findViewById(R.id.btn_commit).performClick();
        shadowOf(getMainLooper()).idle();
        InstantWaitCarActivity wait = Robolectric.buildActivity(InstantWaitCarActivity.class,
                shadowOf(ordering).getNextStartedActivity()).setup().get();
        // The fix is a few metres from the car's coordinates, so the screen has a position to work
        // with.
        wait.onLocationChanged(GpsFix.at(29.5575, 106.5765));
        shadowOf(getMainLooper()).idle();
        // Fires the timers due at virtual time zero, so the first countdown value is shown before
        // the test reads it.
        clock.triggerActions();
        shadowOf(getMainLooper()).idle();
        return wait;
    }

    /** Takes that many pictures on a photo check screen, a second apart (its tap check reads the wall clock). */
    private static void shoot(Activity screen, int pictures) throws InterruptedException {
        // The pause comes before each click, so even the first shot is a second after the previous
        // step.
        for (int i = 0; i < pictures; i++) {
            Thread.sleep(1000);
            screen.findViewById(R.id.btnCamera).performClick();
            shadowOf(getMainLooper()).idle();
        }
    }

    /** Lets the seconds pass one at a time, as the screen's countdown sees them. */
    private void tick(int seconds) {
        // Idling after each second lets each countdown update reach the view before the next one,
        // as it would in real time.
        for (int second = 0; second < seconds; second++) {
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            shadowOf(getMainLooper()).idle();
        }
    }

    private JsonObject order() {
        // The order just placed is appended last, so the last row is it. On an empty table,
        // get(-1) fails.
        List<JsonObject> orders = backend.state().table("orders");
        return orders.get(orders.size() - 1);
    }

    private static int secondsLeft(InstantWaitCarActivity wait) {
        // Reads "mm:ss": for example, "14:37" gives 14 × 60 + 37 = 877 seconds.
        String[] time = text(wait, R.id.tvCanTakeCarLeftTime).split(":");
        return Integer.parseInt(time[0]) * 60 + Integer.parseInt(time[1]);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
