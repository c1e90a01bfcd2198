/*
 * Fills YueActivity's booking form step by step and checks what reaches the fake backend. The time
 * and the mileage are taken by confirming their dialogs' defaults. The start comes back from
 * SelectAddressActivity as a PoiItem; the destination comes from a picker as areaText plus a
 * YueAddressBean, and both arrive through receiveResult. Submitting must send one submitRentOrder
 * request, store an order priced by mileage, open YueOrderlistActivity and finish. The second test
 * leaves the start empty and expects a toast, no request and no started screen.
 */
package com.fendatix.changan.ui.activity.yue;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.fendatix.backend.ApiRequest;
import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.TestSession;
import com.fendatix.changan.bean.YueAddressBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Calling a cab: time, start (address search), destination (area picker), mileage, phone, submit. */
@RunWith(RobolectricTestRunner.class)
public class YueActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    private YueActivity activity;

    @Before
    public void signIn() {
        // The sign-in comes before building, because setup creates the activity and it reads the
        // session at once.
        TestSession.signIn(backend, "13800000041");
        activity = Robolectric.buildActivity(YueActivity.class, YueActivity.createIntent()).setup().get();
        shadowOf(getMainLooper()).idle();
    }

    /** Taps a view as a user does: ButterKnife takes the next tap only once the main looper ran. */
    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void aFilledBookingIsPlacedAndTheOrderListOpens() {
        click(R.id.booking_btn_show_time_picker);
        // Confirms the dialog's default time, and the idle lets the choice apply before the next
        // tap.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogSure).performClick();
        shadowOf(getMainLooper()).idle();

        click(R.id.booking_btn_start_address_picker);
        // Takes the search intent off the queue, so later getNextStartedActivity calls see only
        // screens started after it.
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectAddressActivity.class.getName(), search.getComponent().getClassName());
        PoiItem start = new PoiItem("p1", new LatLonPoint(29.5630, 106.5775), "解放碑", "渝中区");
        shadowOf(activity).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("PoiItem", start));

        click(R.id.booking_btn_end_address_picker);
        Intent picker = shadowOf(activity).getNextStartedActivity();
        // The key is spelled lngitude as written, so Gson fills whichever bean field maps to that
        // name.
        YueAddressBean station = new Gson().fromJson(
                "{\"id\":2,\"name\":\"重庆北站\",\"latitude\":29.6101,\"lngitude\":106.5503}", YueAddressBean.class);
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra("areaText", "渝北区").putExtra("showItem", station));
        // The button text must be areaText followed directly by the station name, with no
        // separator.
        assertEquals("渝北区重庆北站", ((TextView) activity.findViewById(R.id.booking_btn_end_address_picker)).getText().toString());

        click(R.id.order_miles);
        Dialog miles = ShadowDialog.getLatestDialog();
        miles.findViewById(R.id.btnDialogSure).performClick();
        // The mileage is read back after confirming the default, so the test does not depend on
        // which value the dialog starts at.
        String mileage = ((TextView) activity.findViewById(R.id.order_miles)).getText().toString();

        ((TextView) activity.findViewById(R.id.order_mobile)).setText("13800000042");
        click(R.id.btnSubmit);

        List<ApiRequest> sent = backend.received("app/official/submitRentOrder.ashx");
        assertEquals(1, sent.size());
        assertEquals("解放碑", sent.get(0).str("fromAddr"));
        assertEquals("渝北区重庆北站", sent.get(0).str("toAddr"));
        assertEquals(mileage, sent.get(0).str("milage"));
        JsonObject stored = backend.state().table("cabOrders").get(0);
        assertEquals("13800000042", stored.get("mobile").getAsString());
        // The stored fee must be mileage times 2.5; for example, a mileage of 10 must give a
        // payNeed of 25.0, within 0.001.
        assertEquals(Double.parseDouble(mileage) * 2.5, stored.get("payNeed").getAsDouble(), 0.001);
        assertEquals("约租车订单提交成功", ShadowToast.getTextOfLatestToast());
        // The search and picker intents were already taken off the queue earlier, so the next
        // started screen must be the order list.
        assertEquals(YueOrderlistActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aBookingWithoutAStartIsNotSent() {
        click(R.id.booking_btn_show_time_picker);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogSure).performClick();
        shadowOf(getMainLooper()).idle();

        click(R.id.btnSubmit);

        assertEquals("请选择从哪里出发", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.received("app/official/submitRentOrder.ashx").isEmpty());
        // A null result means no activity was started by the failed submit.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
