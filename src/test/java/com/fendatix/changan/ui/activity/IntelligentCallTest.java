/*
 * End-to-end Robolectric tests of calling a shuttle from the intelligent travel tab against a fake
 * backend. standOnRoute101 signs in a member flagged as face-checked, stores the user location,
 * opens the tab and sends a geofence broadcast for route 101 so its points load. The main test
 * swaps RxJava's computation scheduler for a TestScheduler so polling advances only when the test
 * triggers or advances the clock, and realClock restores it after each test. Screens started by
 * the app are built by hand from the recorded intents, results are fed back with receiveResult,
 * and idle() drains the main looper after each step.
 */
package com.fendatix.changan.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.TestSession;
import com.fendatix.changan.bean.IntelligentFindPointByRoutedBean;
import com.fendatix.changan.ui.activity.instant.InstantOrderDetailActivity;
import com.fendatix.changan.ui.activity.intelligent.IntelligentChangeEndStationActivity;
import com.fendatix.changan.ui.activity.intelligent.IntelligentFaceIdentifyActivity;
import com.fendatix.changan.ui.activity.intelligent.IntelligentSelectEndStationActivity;
import com.fendatix.changan.ui.activity.intelligent.IntelligentTravelPayActivity;
import com.fendatix.changan.ui.activity.intelligent.IntelligentTravelStatusActivity;
import com.fendatix.changan.ui.fragment.IntelligentTravelFragment;
import com.fendatix.common.utils.java.PreferenceUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.unionpay.uppay.PayActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * A shuttle called from the intelligent travel tab by a signed-in member: the call is made without
 * the login screen, the rider's check follows the car, the ride goes to the chosen end station and is paid.
 */
@RunWith(RobolectricTestRunner.class)
public class IntelligentCallTest {
    /**
     * Phone number the test member signs in with.
     */
    private static final String MOBILE = "13800000097";

    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Virtual clock; nothing scheduled on it runs until triggerActions or advanceTimeBy.
     */
    private final TestScheduler clock = new TestScheduler();

    @After
    public void realClock() {
        // Resets shared static state: the card screen's test outcome, the computation scheduler
        // hook and the signed-in session.
        PayActivity.setPayResultForTest("cancel");
        RxJavaHooks.setOnComputationScheduler(null);
        TestSession.signOut();
    }

    @Test
    public void aCallFromTheTabRidesToTheEndStationAndIsPaid() throws Exception {
        // Every request for the computation scheduler now gets the virtual clock, so the status
        // screens' polls fire only when the test moves it.
        RxJavaHooks.setOnComputationScheduler(s -> clock);
        IntelligentTravelFragment tab = standOnRoute101();
        HomeActivity home = (HomeActivity) tab.getActivity();

        // The boarding station from the picker.
        tab.getView().findViewById(R.id.intelligent_panel_rightnow_txtArea).performClick();
        // The station picker was started for a result; it is built from that intent.
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        IntelligentSelectEndStationActivity picker = Robolectric.buildActivity(IntelligentSelectEndStationActivity.class, pick).setup().get();
        tapRow(picker, 1);
        // Hands the picker's result back to the home activity as the system would.
        shadowOf(home).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
        assertEquals("科技园站", ((TextView) tab.getView().findViewById(R.id.intelligent_panel_rightnow_txtArea)).getText().toString());

        // The signed-in member's 呼叫 makes the call at once: the first screen it opens is the
        // rider's check, not the login.
        tab.getView().findViewById(R.id.btnSubmit).performClick();
        idle();
        Intent check = StartSteps.nextScreen(home);
        assertEquals(IntelligentFaceIdentifyActivity.class.getName(), check.getComponent().getClassName());
        // The call carries the chosen station's point id.
        assertEquals("1012", backend.received("selfdriving/api/pc/createCallOrder").get(0).str("callPointId"));
        // The backend's stored call; later assertions read its book number and status after the
        // backend has moved the call on.
        JsonObject call = backend.state().table("intelligentCalls").get(0);
        IntelligentFaceIdentifyActivity rider = (IntelligentFaceIdentifyActivity) StartSteps.follow(check);
        idle();
        ((TextView) rider.findViewById(R.id.tvName)).setText("李雷");
        rider.findViewById(R.id.btnSure).performClick();
        idle();

        // The car sent comes to the station while the screen polls the call; the checked rider boards.
        IntelligentTravelStatusActivity calling = next(rider, IntelligentTravelStatusActivity.class);
        // Closes the dialog the status screen showed on opening before polling starts.
        ShadowDialog.getLatestDialog().dismiss();
        // Runs the work due now on the virtual clock, the first poll of the call.
        clock.triggerActions();
        idle();
        View booking = ((ViewGroup) calling.findViewById(R.id.rgInstantCarFeeDetail)).getChildAt(0);
        assertEquals("预约号:" + call.get("bookNo").getAsString(), text(booking, R.id.tvIntelligentSubBookNo));
        assertEquals("李雷", text(booking, R.id.tvIntelligentSubName));
        // Ten virtual seconds fire the next poll; after it the call is riding and the screen opens
        // a fresh status screen and finishes itself.
        clock.advanceTimeBy(10, TimeUnit.SECONDS);
        idle();
        IntelligentTravelStatusActivity riding = next(calling, IntelligentTravelStatusActivity.class);
        assertTrue(calling.isFinishing());
        assertEquals("riding", call.get("status").getAsString());
        clock.triggerActions();
        idle();
        assertEquals("科技园站", text(riding, R.id.intelligent_txtStationStart));
        assertEquals("渝A·D8001", text(riding, R.id.intelligent_travel_car_no_info));

        // Getting off at 西门站: two stations at 2 yuan; the next poll finds the ride ended.
        riding.findViewById(R.id.intelligent_txtStationEnd).performClick();
        // Tapping the end station starts the change screen for a result.
        Intent change = shadowOf(riding).getNextStartedActivityForResult().intent;
        IntelligentChangeEndStationActivity end = Robolectric.buildActivity(IntelligentChangeEndStationActivity.class, change).setup().get();
        tapRow(end, 3);
        shadowOf(riding).receiveResult(change, shadowOf(end).getResultCode(), shadowOf(end).getResultIntent());
        assertEquals("西门站", text(riding, R.id.intelligent_txtStationEnd));
        // The next poll finds the ride ended and opens the payment screen.
        clock.advanceTimeBy(10, TimeUnit.SECONDS);
        idle();
        IntelligentTravelPayActivity pay = next(riding, IntelligentTravelPayActivity.class);
        assertEquals("1014", backend.received("selfdriving/api/oc/getOff").get(0).str("endPointId"));
        // Two stations at 2 yuan each give 2 × 2.0 = 4.0.
        assertEquals("实付:¥4.0", text(pay, R.id.payForInfact));

        // UnionPay: the card screen is left unpaid, then paid.
        click(pay, R.id.cbUnionPay);
        click(pay, R.id.paySubmit);
        // The outcome set before this test reaches the payer; the toast shows it was a cancel.
        payByCard(pay);
        assertEquals("您取消了支付", ShadowToast.getTextOfLatestToast());
        JsonObject order = backend.state().table("intelligentOrders").get(0);
        // After the cancel the order keeps its unpaid status.
        assertEquals("10021005", order.get("orderStatus").getAsString());
        // The second attempt gets a success outcome from the card screen.
        PayActivity.setPayResultForTest("success");
        click(pay, R.id.paySubmit);
        payByCard(pay);
        // Index 1 is the second payment request, the one that succeeded.
        assertEquals("3", backend.received("selfdriving/api/pay").get(1).str("bankType"));
        assertEquals("10021006", order.get("orderStatus").getAsString());
        // A paid ride opens the order detail screen.
        InstantOrderDetailActivity detail = next(pay, InstantOrderDetailActivity.class);
        assertEquals("订单号：" + order.get("orderCode").getAsString(), text(detail, R.id.tvInstantOrderId));
        assertEquals("科技园站", text(detail, R.id.tvInstantOrderTakeLetAddress));
        assertEquals("西门站", text(detail, R.id.tvInstantOrderReturnLetAddress));
        assertEquals("¥4.0", text(detail, R.id.tvInstantOrderAllFee));
        assertEquals("立即评价", text(detail, R.id.btnSure));
    }

    @Test
    public void withSeveralRoutesTheFirstRoutesRecommendedStationIsShownAndCalledAt() throws Exception {
        // This test keeps the real computation scheduler, as it stops before any polling.
        IntelligentTravelFragment tab = standOnRoute101();

        // Two routes come back: route 101 recommends its first station, a second route its third.
        String gps = "routeGps:[{lat:29.6531,lon:106.4712},{lat:29.6522,lon:106.4745}]";
        // Route 101 lists its first station as recommended, route 102 its third.
        List<IntelligentFindPointByRoutedBean> routes = new Gson().fromJson("[{routeId:'101',allowSelectPeople:true," + gps + ",points:["
                + "{pointId:'1011',pointName:'东门站',routeId:'101',lat:'29.6531',lon:'106.4712',recommend:true},"
                + "{pointId:'1012',pointName:'科技园站',routeId:'101',lat:'29.6522',lon:'106.4745',recommend:false},"
                + "{pointId:'1013',pointName:'会展中心站',routeId:'101',lat:'29.6503',lon:'106.4771',recommend:false}]},"
                + "{routeId:'102',allowSelectPeople:true," + gps + ",points:["
                + "{pointId:'1021',pointName:'北站',routeId:'102',lat:'29.6601',lon:'106.4801',recommend:false},"
                + "{pointId:'1022',pointName:'南站',routeId:'102',lat:'29.6602',lon:'106.4802',recommend:false},"
                + "{pointId:'1023',pointName:'中站',routeId:'102',lat:'29.6603',lon:'106.4803',recommend:true}]}]",
                new TypeToken<List<IntelligentFindPointByRoutedBean>>() { }.getType());
        // Hands the routes straight to the tab, replacing the ones it loaded.
        tab.showFindPointList(routes);
        idle();

        // The first route's recommended station is shown, not the second route's.
        assertEquals("东门站", ((TextView) tab.getView().findViewById(R.id.intelligent_panel_rightnow_txtArea)).getText().toString());
        tab.getView().findViewById(R.id.btnSubmit).performClick();
        idle();
        assertEquals("1011", backend.received("selfdriving/api/pc/createCallOrder").get(0).str("callPointId"));
    }

    /** Runs the card-payment screen the app started and hands its outcome back. */
    /**
     * A member whose face the profile registered earlier, signed in, on the intelligent travel tab,
     * standing on route 101 once its points have loaded.
     */
    private IntelligentTravelFragment standOnRoute101() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        JsonObject member = TestSession.signIn(backend, MOBILE);
        // Holding the state's lock keeps this change from interleaving with code that synchronizes
        // on the same state.
        synchronized (backend.state()) {
            member.addProperty("faceCheck", 1);
        }
        // The same coordinates as the station with point id 1012 in the route data of the second
        // test.
        PreferenceUtils.putObject(app, "userLatLng", new LatLng(29.6522, 106.4745));
        HomeActivity home = (HomeActivity) StartSteps.follow(HomeActivity.createIntent());
        home.findViewById(R.id.rbIntelligentTravel).performClick();
        // The tab fragment is found by its tag, and the route list must have been requested before
        // the geofence broadcast.
        StartSteps.waitUntil(() -> home.getSupportFragmentManager().findFragmentByTag("zhixing") != null
                && !backend.received("selfdriving/api/findRoutesByCityId").isEmpty());
        IntelligentTravelFragment tab = (IntelligentTravelFragment) home.getSupportFragmentManager().findFragmentByTag("zhixing");
        // The broadcast the tab listens for, carrying route id 101; the wait below shows it leads
        // to a points request.
        app.sendBroadcast(new Intent(IntelligentTravelFragment.GEOFENCE_BROADCAST_ACTION)
                .putExtra("event", 1).putExtra("customId", "101"));
        StartSteps.waitUntil(() -> !backend.received("selfdriving/api/findPointByRouteId").isEmpty());
        idle();
        return tab;
    }

    /**
     * Builds the card screen from the intent the payer started, creates it only, takes the result
     * intent it set and returns that to the payer as RESULT_OK, so the outcome travels inside the
     * intent.
     */
    private static void payByCard(Activity payer) {
        Intent card = shadowOf(payer).getNextStartedActivity();
        Intent outcome = shadowOf(Robolectric.buildActivity(PayActivity.class, card).create().get()).getResultIntent();
        shadowOf(payer).receiveResult(card, Activity.RESULT_OK, outcome);
        idle();
    }

    /** Taps a view as a user does: ButterKnife takes the next tap only once the main looper ran. */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Taps a row of the screen's station list, laid out as on a phone. */
    private static void tapRow(Activity activity, int row) {
        // Measuring and laying out at a phone-sized 1080×1920 makes the RecyclerView create its
        // rows; without it getChildAt returns null.
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(row).performClick();
        idle();
    }

    /** The screen {@code from} opened, as the system opens it. */
    private static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        // nextScreen takes the intent the activity started and follow starts it as the system
        // would.
        T next = type.cast(StartSteps.follow(StartSteps.nextScreen(from)));
        idle();
        return next;
    }

    /**
     * Runs the main-looper tasks that are due now; tasks delayed into the future stay queued.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
