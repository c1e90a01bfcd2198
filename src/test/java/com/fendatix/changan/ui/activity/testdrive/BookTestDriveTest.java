/*
 * Drives a test-drive booking screen by screen against the in-process backend. The model detail
 * starts the booking screen, which starts the store list for a result; the test hands the list's
 * result intent back with receiveResult. The time and drive-type dialogs are confirmed with their
 * default choice. The tests check, in turn, the stored order, that a drive type can't be chosen
 * before a store, and that an existing deep drive in status 4 makes the backend refuse a new
 * order.
 */
package com.fendatix.changan.ui.activity.testdrive;

import static com.fendatix.changan.ui.activity.testdrive.Screens.idle;
import static com.fendatix.changan.ui.activity.testdrive.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.fendatix.backend.ApiRequest;
import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.TestSession;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.support.SharedPreferencesUtil;
import com.fendatix.changan.ui.activity.order.AllOrderActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Booking a test drive from the test car's detail: the 4S store from the store list, the drive
 * type the store offers, the time, the agreement; the backend stores the order and the app shows
 * the order list.
 */
@RunWith(RobolectricTestRunner.class)
public class BookTestDriveTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /** Opens the booking screen from the detail of model 1, as its 预约试驾 button does. */
    private SubmitTestDriveActivity openBookingOfModel1() {
        // The city and the coordinates are stored first, so they are already in place when the
        // screens start.
        GlobalContext.getInstance().setLocationCity("重庆市");
        SharedPreferencesUtil.putValue(GlobalContext.getInstance(), "lat", "29.600");
        SharedPreferencesUtil.putValue(GlobalContext.getInstance(), "lon", "106.500");
        TestCarDetailActivity detail = Robolectric.buildActivity(TestCarDetailActivity.class,
                TestCarDetailActivity.newIntentForCarId(1)).setup().get();
        idle();
        // The detail's confirm button starts the booking screen, whose intent names the model
        // shown as 畅行 EV.
        detail.findViewById(R.id.btnSure).performClick();
        SubmitTestDriveActivity submit = Robolectric.buildActivity(SubmitTestDriveActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        assertEquals("畅行 EV", ((TextView) submit.findViewById(R.id.tv_car_type)).getText().toString());
        return submit;
    }

    /**
     * From the model's detail: picks store 31 from the store list, the first time, the experience
     * drive and the agreement, then submits. Returns the booking screen.
     */
    private SubmitTestDriveActivity bookExperienceOfModel1() {
        SubmitTestDriveActivity submit = openBookingOfModel1();
        submit.findViewById(R.id.tv_go_where).performClick();
        Intent storeIntent = shadowOf(submit).getNextStartedActivity();
        GoCarStoreExperienceActivity stores = Robolectric.buildActivity(GoCarStoreExperienceActivity.class, storeIntent).setup().get();
        idle();
        RecyclerView list = stores.findViewById(R.id.recyclerView);
        // Row 1 is 两江4S店, which the getDriveTypes request below shows to be store 31.
        assertEquals("两江4S店", ((TextView) row(list, 1).findViewById(R.id.tvOrderProfileTime)).getText().toString());
        row(list, 1).performClick();
        assertTrue(stores.isFinishing());
        // The store list finishes with its choice, and receiveResult delivers that result intent
        // to the booking screen under the same request intent it started the list with.
        shadowOf(submit).receiveResult(storeIntent, Activity.RESULT_OK, shadowOf(stores).getResultIntent());
        idle();
        assertEquals("两江4S店", ((TextView) submit.findViewById(R.id.tv_go_where)).getText().toString());
        // Choosing a store makes the booking screen ask for that store's drive types, which lets
        // the type dialog offer the experience drive next.
        assertEquals("31", backend.received("testdrive/getDriveTypes.ashx").get(0).str("store"));

        submit.findViewById(R.id.tv_test_start_time).performClick();
        // one set of wheels, though the step is set after the picker was inflated
        assertEquals(1, ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.timePicker)).getChildCount());
        // The time dialog is confirmed without turning the wheels, so the first offered time is
        // taken.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogSure).performClick();
        idle();
        submit.findViewById(R.id.tv_test_drive_type).performClick();
        // Confirmed as offered, the type dialog yields 体验试驾, which the saved order carries as
        // drive_type 0.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogSure).performClick();
        assertEquals("体验试驾", ((TextView) submit.findViewById(R.id.tv_test_drive_type)).getText().toString());
        ((CheckBox) submit.findViewById(R.id.cbUserAgreement)).setChecked(true);
        idle();
        // Submit is enabled once store, time, type and agreement are all set; the second test
        // shows the agreement alone leaves it off.
        assertTrue(submit.findViewById(R.id.btnSubmit).isEnabled());
        submit.findViewById(R.id.btnSubmit).performClick();
        idle();
        return submit;
    }

    @Test
    public void experienceDriveIsBookedAtTheChosenStore() {
        // The returned member row is the one the stored order's memberId must match.
        JsonObject member = TestSession.signInVerified(backend, "13800001111");

        SubmitTestDriveActivity submit = bookExperienceOfModel1();

        ApiRequest saved = backend.received("testdrive/order/saveorder.ashx").get(0);
        assertEquals("0", saved.str("drive_type"));
        assertEquals("1", saved.str("model"));
        assertEquals("试驾订单提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(AllOrderActivity.class.getName(), shadowOf(submit).getNextStartedActivity().getComponent().getClassName());
        assertTrue(submit.isFinishing());
        JsonObject order = backend.state().table("testDriveOrders").get(0);
        assertEquals(member.get("memberId"), order.get("memberId"));
        assertEquals("两江4S店", order.get("storename").getAsString());
        assertEquals(0, order.get("status").getAsInt());
    }

    @Test
    public void withNoStoreChosenTheTypeAsksForOneAndSubmitStaysOff() {
        TestSession.signInVerified(backend, "13800001313");
        SubmitTestDriveActivity submit = openBookingOfModel1();

        ((CheckBox) submit.findViewById(R.id.cbUserAgreement)).setChecked(true);
        submit.findViewById(R.id.tv_test_drive_type).performClick();

        assertEquals("请先选择4S店", ShadowToast.getTextOfLatestToast());
        assertFalse(submit.findViewById(R.id.btnSubmit).isEnabled());
    }

    @Test
    public void anUnsettledOrderStopsANewBookingWithAPaymentPrompt() {
        TestSession.signInVerified(backend, "13800001212");
        // A deep drive is booked through the service, then the store moves it to status 4, which
        // leaves the member an order that still needs paying.
        DeepOrders.storeSets(backend, DeepOrders.book(backend), 4);

        SubmitTestDriveActivity submit = bookExperienceOfModel1();

        // The index is 1 because the deep booking above was saveorder request 0. The backend
        // answers code 111 and stores no second order.
        assertEquals("111", new JsonParser().parse(
                backend.received("testdrive/order/saveorder.ashx").get(1).answer()).getAsJsonObject().get("code").getAsString());
        assertEquals("您当前有订单未支付，请立即支付",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogContentValue)).getText().toString());
        assertEquals(1, backend.state().table("testDriveOrders").size());
        assertFalse(submit.isFinishing());
    }
}
