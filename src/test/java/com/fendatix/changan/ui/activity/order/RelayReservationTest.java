/*
 * Puts a relay reservation straight into the backend's tables, then drives the pay screen, the
 * wait screen and the cancel screen against that state. Each screen is built from the intent the
 * previous one started. The computation scheduler is swapped for a TestScheduler, so timed work
 * runs only when the test advances or triggers it. The @After hook restores the scheduler, resets
 * the pay task's answer and signs out. Both tests use reservation 7301, which reserve() inserts
 * and the pay screen is opened with.
 */
package com.fendatix.changan.ui.activity.order;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.fendatix.backend.BackendRule;
import com.fendatix.changan.GpsFix;
import com.fendatix.changan.R;
import com.fendatix.changan.TestSession;
import com.fendatix.changan.api.AppConstants;
import com.fendatix.changan.ui.activity.instant.InstantWaitCarActivity;
import com.fendatix.changan.ui.activity.instant.RelayCarCancelOrderActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

/**
 * A relayed car reserved: its fee and margin, less the balance, are paid as home's open-order
 * check opens the pay screen; the relay order of the car then waits to be taken, and cancelling it
 * warns of the fine the flag sets before it is cancelled.
 */
@RunWith(RobolectricTestRunner.class)
public class RelayReservationTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Replaces the computation scheduler while the first test hooks it in; work queued there runs
     * only when this clock is advanced or triggered.
     */
    private final TestScheduler clock = new TestScheduler();

    @After
    public void stop() {
        PayTask.setResultStatusForTest("6001");
        RxJavaHooks.setOnComputationScheduler(null);
        TestSession.signOut();
    }

    @Test
    public void theFeePaidOpensTheRelayOrderWhichIsCancelledWithItsFine() throws InterruptedException {
        RxJavaHooks.setOnComputationScheduler(s -> clock);
        JsonObject member = TestSession.signIn(backend, "13800000301");
        JsonObject reservation = reserve(member);

        PaySubscriptionActivity pay = Robolectric.buildActivity(PaySubscriptionActivity.class,
                PaySubscriptionActivity.getStartIntent(7301)).setup().get();
        shadowOf(getMainLooper()).idle();
        // With a fee of 30, a margin of 50 and 20 on the balance, the screen shows the fee as 30
        // and asks for 30 + 50 - 20 = 60.
        assertEquals("¥30.00", ((TextView) pay.findViewById(R.id.tv_amount)).getText().toString());
        assertEquals("还需支付:¥ 60.00", ((TextView) pay.findViewById(R.id.tv_pay_amount)).getText().toString());
        // Set before the click, so the pay task reports a completed payment and the flow goes on
        // to pay/verify.
        PayTask.setResultStatusForTest("9000");
        pay.findViewById(R.id.btn_confirm).performClick();
        // The pay result arrives asynchronously, so the test polls for it. It runs at most 100
        // rounds of 20 ms, idling the looper each round, and stops once pay/verify has reached the
        // backend.
        for (int i = 0; i < 100 && backend.received("carshare/pay/verify").isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        // Moving the test clock five seconds runs the timed steps queued on the computation
        // scheduler, and the looper is then idled so their posted results land.
        clock.advanceTimeBy(5, TimeUnit.SECONDS);
        shadowOf(getMainLooper()).idle();

        // The 60 is sent as the fee paid, and the balance of 20 is spent to 0.
        assertEquals("60.0", backend.received("relay/payReservationFee").get(0).str("payFee"));
        assertEquals(0, member.get("canUseMoney").getAsDouble(), 0);
        List<JsonObject> orders = backend.state().table("orders");
        // The relay order is the newest row of the orders table. It must carry the reservation's
        // relayOrderId and type 6, which matches the modeSix extra on the wait screen's intent.
        JsonObject order = orders.get(orders.size() - 1);
        assertEquals(reservation.get("relayOrderId"), order.get("orderId"));
        assertEquals(6, order.get("orderType").getAsInt());
        Intent next = shadowOf(pay).getNextStartedActivity();
        assertEquals(InstantWaitCarActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(AppConstants.modeSix, next.getIntExtra("orderType", 0));
        assertTrue(pay.isFinishing());

        InstantWaitCarActivity wait = Robolectric.buildActivity(InstantWaitCarActivity.class, next).setup().get();
        // The GPS fix is fed in by hand. triggerActions then runs the computation work due at the
        // clock's current time, so the car's details load without moving the clock.
        wait.onLocationChanged(GpsFix.at(29.5575, 106.5765));
        shadowOf(getMainLooper()).idle();
        clock.triggerActions();
        shadowOf(getMainLooper()).idle();
        assertEquals("渝A12345", ((TextView) wait.findViewById(R.id.tvInstantOrderCarNum)).getText().toString());
        wait.findViewById(R.id.btnCancel).performClick();
        RelayCarCancelOrderActivity cancel = Robolectric.buildActivity(RelayCarCancelOrderActivity.class,
                shadowOf(wait).getNextStartedActivity()).setup().get();
        shadowOf(getMainLooper()).idle();
        GridView reasons = cancel.findViewById(R.id.gv_quick_reason_container);
        // The first quick reason is chosen by clicking the view the adapter builds for row 0, and
        // the backend then stores that reason as the cancel reason.
        reasons.getAdapter().getView(0, null, reasons).performClick();
        cancel.findViewById(R.id.btn_confirm).performClick();
        shadowOf(getMainLooper()).idle();
        AlertDialog fine = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("你确定要取消吗？一天只能取消3次，超过3次将不能下单，且将从接力预约金中扣除10元作为罚金",
                shadowOf(fine).getMessage().toString());
        // In this dialog the negative button is the one that goes on with the cancel; after it the
        // order has status 4 and the screen finishes.
        fine.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();

        assertEquals("CANCEL_ORDER_REASON", backend.received("relay/getFlagValue").get(0).str("flag"));
        assertEquals(4, order.get("status").getAsInt());
        assertEquals("行程有变", order.get("cancelReason").getAsString());
        assertEquals("订单取消成功", ShadowToast.getTextOfLatestToast());
        assertTrue(cancel.isFinishing());
    }

    @Test
    public void leavingThePayScreenGivesTheReservationUp() {
        reserve(TestSession.signIn(backend, "13800000302"));
        PaySubscriptionActivity pay = Robolectric.buildActivity(PaySubscriptionActivity.class,
                PaySubscriptionActivity.getStartIntent(7301)).setup().get();
        shadowOf(getMainLooper()).idle();

        pay.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();

        assertEquals("7301", backend.received("relay/cancel").get(0).str("reservationOrderId"));
        assertTrue(backend.state().table("relayReservations").isEmpty());
        assertTrue(pay.isFinishing());
    }

    /** A reservation of car 1001 for the member (20 yuan on his balance), to pay within ten minutes. */
    private JsonObject reserve(JsonObject member) {
        JsonObject reservation = new JsonObject();
        // The member's balance and the new row are written under the state's lock, as the other
        // writers of the backend state in these tests do.
        synchronized (backend.state()) {
            member.addProperty("canUseMoney", 20);
            reservation.addProperty("reservationOrderId", 7301);
            reservation.add("memberId", member.get("memberId"));
            reservation.addProperty("carId", 1001);
            reservation.addProperty("reservationFee", 30);
            reservation.addProperty("marginFee", 50);
            reservation.addProperty("relayOrderTime", "12-16 10:00");
            reservation.addProperty("relayStartTime", "12-16 10:00");
            reservation.addProperty("relayEndTime", "12-16 10:30");
            reservation.addProperty("finalPayTime", System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(10));
            backend.state().table("relayReservations").add(reservation);
        }
        return reservation;
    }
}
