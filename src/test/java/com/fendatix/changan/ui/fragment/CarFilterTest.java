/*
 * Drives the instant map's car filter dialog against the backend rule. A helper lands the camera
 * near an outlet and opens the filter, whose power list is loaded from carshare/car/carfilter for
 * the host city. Picking a power row asks again with that cscmPower. Confirming and then
 * re-tapping the selected marker requests the outlet's car list with the chosen filter. The tests
 * check that the car list narrows to the chosen power, that an endurance no car reaches leaves the
 * outlet with no cars and the no-car notice, and that a signed-in member can set and then close a
 * reminder for that outlet.
 */
package com.fendatix.changan.ui.fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fendatix.backend.ApiRequest;
import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.TestSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The instant map's car filter: the user picks the power type (and a least endurance), confirms,
 * and taps the outlet on the map again.
 */
@RunWith(RobolectricTestRunner.class)
public class CarFilterTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    /** Shows the outlets around the 解放碑 outlet (cars 渝A12345 EV, 渝A23456 fuel) and opens the filter. */
    private Dialog openFilter(CarInfoFragmentNew map) {
        // Ending a camera move here makes the map load the nearby outlets and leaves one in
        // selectedMarker, which confirmAndTapTheOutlet taps later.
        InstantMap.moveCamera(map, 29.5575, 106.5765, 14);
        map.getView().findViewById(R.id.lay_screen).performClick();
        shadowOf(getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    /** Picks the power type at that row of the filter's power list. */
    private void pickPower(Dialog filter, int row) {
        RecyclerView powers = filter.findViewById(R.id.recl_energy);
        // The power list is a RecyclerView and has no holders until it is laid out.
        InstantMap.layOut(powers);
        // Clicking the holder's item view picks that power; the idle lets the follow-up carfilter
        // request and its answer complete.
        powers.findViewHolderForAdapterPosition(row).itemView.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Confirms the filter and taps the outlet's marker, as AMap reports a tap to the map's listener. */
    private ApiRequest confirmAndTapTheOutlet(Dialog filter, CarInfoFragmentNew map) {
        filter.findViewById(R.id.btnConfirm).performClick();
        shadowOf(getMainLooper()).idle();
        // The marker is tapped through onMarkerClick, because AMap dispatches no taps under
        // Robolectric; the car-list request it causes is recorded by the backend rule.
        map.onMarkerClick(map.selectedMarker);
        shadowOf(getMainLooper()).idle();
        List<ApiRequest> lists = backend.received("carshare/car/carlist/v2");
        // The last car-list request is the one the confirmed filter produced, whatever earlier
        // ones were recorded.
        return lists.get(lists.size() - 1);
    }

    @Test
    public void onlyCarsOfThePickedPowerAreListed() {
        CarInfoFragmentNew map = InstantMap.locateAt(29.5575, 106.5765);
        // Before any filter, both cars of the outlet are listed, one of each power.
        assertEquals(Arrays.asList("渝A12345", "渝A23456"), InstantMap.shownCars(map));
        Dialog filter = openFilter(map);
        // The first carfilter request, made as the dialog opens, names the host city.
        assertEquals("重庆", backend.received("carshare/car/carfilter").get(0).str("host"));
        // power types 1 (fuel) and 2 (electric) are offered; the electric one is picked
        pickPower(filter, 1);
        // Picking row 1 sends a second carfilter request with cscmPower 2.
        assertEquals("2", backend.received("carshare/car/carfilter").get(1).str("cscmPower"));

        ApiRequest asked = confirmAndTapTheOutlet(filter, map);

        assertEquals("101", asked.str("pklId"));
        assertEquals("-1", asked.str("type"));
        assertEquals("2", asked.str("cscmPower"));
        assertEquals(Collections.singletonList("渝A12345"), InstantMap.shownCars(map));
    }

    @Test
    public void aFilterNoCarMatchesShowsTheOutletWithoutCars() {
        CarInfoFragmentNew map = InstantMap.locateAt(29.5575, 106.5765);
        Dialog filter = openFilter(map);
        pickPower(filter, 1);
        // the electric car here reaches 260 km; the user asks for 300 km or more
        ((SeekBar) filter.findViewById(R.id.indicator_seek_bar)).setProgress(300);

        // The seek bar's progress is sent unchanged as cssEndurance: progress 300 becomes "300".
        ApiRequest asked = confirmAndTapTheOutlet(filter, map);

        assertEquals("300", asked.str("cssEndurance"));
        // No car passes the filter, so the list is empty and the no-car panel shows the text for
        // an outlet without cars.
        assertEquals(Collections.emptyList(), InstantMap.shownCars(map));
        assertEquals(View.VISIBLE, map.getView().findViewById(R.id.llNoCars).getVisibility());
        assertEquals(map.getString(R.string.car_out_let_no_car_txt),
                ((TextView) map.getView().findViewById(R.id.tvNotCar)).getText().toString());
    }

    @Test
    public void aMemberSetsAndClosesTheCarReminderOfAnOutletWithoutCars() {
        // A member must be signed in to set a reminder; signOut at the end clears the session for
        // later tests.
        TestSession.signIn(backend, "13800000093");
        CarInfoFragmentNew map = InstantMap.locateAt(29.5575, 106.5765);
        Dialog filter = openFilter(map);
        pickPower(filter, 1);
        ((SeekBar) filter.findViewById(R.id.indicator_seek_bar)).setProgress(300);
        // The same filter as the previous test leaves the outlet empty, which is what shows the
        // reminder button.
        confirmAndTapTheOutlet(filter, map);
        TextView remind = map.getView().findViewById(R.id.ivSetRemind);
        assertEquals("设置有车提醒", remind.getText().toString());

        remind.performClick();
        // Setting the reminder asks for confirmation; btnAgree accepts it, and the addRemind
        // request is then sent.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAgree).performClick();
        shadowOf(getMainLooper()).idle();

        assertEquals("101", backend.received("carshare/remind/addRemind").get(0).str("parkinglot"));
        // The backend now stores one reminder row. The button turns into the close action, and the
        // notice switches to the will-remind string.
        assertEquals(1, backend.state().table("reminds").size());
        assertEquals("关闭提醒", remind.getText().toString());
        assertEquals(map.getString(R.string.car_out_let_no_car_will_remind_sms),
                ((TextView) map.getView().findViewById(R.id.tvNotCar)).getText().toString());

        remind.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Closing goes through an AlertDialog whose negative button carries out the close, as the
        // close request and the empty table below show.
        shadowOf(getMainLooper()).idle();

        assertEquals("101", backend.received("carshare/remind/close").get(0).str("parkinglot"));
        assertEquals(0, backend.state().table("reminds").size());
        assertEquals("设置有车提醒", remind.getText().toString());
        TestSession.signOut();
    }
}
