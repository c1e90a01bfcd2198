/*
 * Checks what the instant map does for the outlet under the phone. A marker tap loads the outlet's
 * cars and distance, the sheet's detail row opens a dialog filled from getAllMsg, and the expanded
 * sheet's booking tab loads car models. The take fee row opens the fee screen. Each test starts
 * from InstantMap.locateAt, which returns the CarInfoFragmentNew on the home activity, and reads
 * the requests the screens sent to check which outlet id they named. Answers show only after the
 * main looper is idled, so each step that sends a request is followed by idle.
 */
package com.fendatix.changan.ui.fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fendatix.backend.ApiRequest;
import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.ui.activity.HomeActivity;
import com.fendatix.changan.ui.activity.instant.PointServerFeeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

/** An outlet tapped on the instant map: its cars and distance, then its detail from the sheet. */
@RunWith(RobolectricTestRunner.class)
public class StationDetailTest {

    /**
     * JUnit makes a new test instance, and so a new rule, for each test, so each test reads only
     * its own requests.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void tappingAnOutletShowsItsCarsAndItsDetail() {
        CarInfoFragmentNew map = InstantMap.locateAt(29.5575, 106.5765);
        // Puts the camera on the located point at zoom 14 before the marker is tapped.
        InstantMap.moveCamera(map, 29.5575, 106.5765, 14);
        // AMap reports a marker tap to the map's listener; the 解放碑 outlet's marker is tapped
        map.onMarkerClick(map.selectedMarker);
        shadowOf(getMainLooper()).idle();

        List<ApiRequest> lists = backend.received("carshare/car/carlist/v2");
        // Two car-list requests have gone out by now; the tap's is the later one, and it names
        // outlet 101.
        assertEquals(2, lists.size());
        assertEquals("101", lists.get(1).str("pklId"));
        assertEquals(Arrays.asList("渝A12345", "渝A23456"), InstantMap.shownCars(map));
        // tvImg shows the distance to the outlet with an m suffix.
        assertEquals("74m", ((TextView) map.getView().findViewById(R.id.tvImg)).getText().toString());
        InstantCarHomeFragment sheet = InstantMap.find((HomeActivity) map.getActivity(), InstantCarHomeFragment.class);
        assertEquals("解放碑网点", ((TextView) sheet.getView().findViewById(R.id.tvOutLetsName)).getText().toString());

        // The detail row asks getAllMsg about the outlet on the sheet, 101, and shows the answer
        // in a dialog once the looper is idled.
        sheet.getView().findViewById(R.id.cardotdetail).performClick();
        shadowOf(getMainLooper()).idle();

        assertEquals("101", backend.received("carshare/parkinglot/getAllMsg").get(0).str("pklId"));
        // The detail is a Dialog, not an activity, so it is found through ShadowDialog instead of
        // the started-activity queue.
        Dialog detail = ShadowDialog.getLatestDialog();
        assertEquals("解放碑网点", ((TextView) detail.findViewById(R.id.tvAddressName)).getText().toString());
        assertEquals("地址：渝中区民族路1号", ((TextView) detail.findViewById(R.id.tvAddressDetail)).getText().toString());
        // Each tag is its own inflated child holding a tvNetworkTag, so the tag text is read
        // inside the child.
        ViewGroup tags = detail.findViewById(R.id.llNetworkTag);
        assertEquals(2, tags.getChildCount());
        assertEquals("地面停车", ((TextView) tags.getChildAt(0).findViewById(R.id.tvNetworkTag)).getText().toString());
    }

    @Test
    public void theBookingTabListsTheOutletsCarModels() {
        CarInfoFragmentNew map = InstantMap.locateAt(29.5575, 106.5765);
        // the user pulls the car sheet up, then taps its booking tab
        BottomSheetBehavior.from(map.getView().findViewById(R.id.bottomSheetLayout)).setState(BottomSheetBehavior.STATE_EXPANDED);
        // Lets the sheet settle in its expanded state before its tab is tapped.
        shadowOf(getMainLooper()).idle();
        map.getView().findViewById(R.id.tv_bookingcartab3).performClick();
        shadowOf(getMainLooper()).idle();

        // The booking tab's request names the outlet shown on the sheet, 101.
        ApiRequest asked = backend.received("carshare/car/carModellist/v3").get(0);
        assertEquals("101", asked.str("pklId"));
        RecyclerView list = map.getView().findViewById(R.id.bottomRecyclerView);
        // A RecyclerView creates no child views until it is measured and laid out.
        InstantMap.layOut(list);
        assertEquals(2, list.getChildCount());
        assertEquals("畅行 EV", ((TextView) list.getChildAt(0).findViewById(R.id.id_txt_car_model)).getText().toString());
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.id_txt_car_num).getVisibility());
        // dayCount is a static field, read from the class rather than from a fragment instance.
        assertEquals(30, BookingCarFragment.dayCount);
    }

    @Test
    public void theTakeFeeRowShowsTheOutletsServiceFeeHours() {
        CarInfoFragmentNew map = InstantMap.locateAt(29.5575, 106.5765);
        // Clearing leaves the fee screen as the next started activity.
        shadowOf(map.getActivity()).clearNextStartedActivities();

        map.getView().findViewById(R.id.tvTakeCarFeeDesc).performClick();
        PointServerFeeActivity fees = Robolectric.buildActivity(PointServerFeeActivity.class,
                shadowOf(map.getActivity()).getNextStartedActivity()).setup().get();
        shadowOf(getMainLooper()).idle();

        // This path names the outlet as parkingLotId, not pklId as the other paths do.
        assertEquals("101", backend.received("carshare/takeCarChargeFee/config").get(0).str("parkingLotId"));
        // The fee screen adds " 网点" after the outlet name, so 解放碑网点 reads 解放碑网点 网点.
        assertEquals("解放碑网点 网点", ((TextView) fees.findViewById(R.id.tvPointName)).getText().toString());
        RecyclerView days = fees.findViewById(R.id.recyclerView);
        InstantMap.layOut(days);
        // Each day row holds the day, the fee kind, the hours and the price with 元 appended.
        View monday = days.getChildAt(0);
        assertEquals("星期一", ((TextView) monday.findViewById(R.id.tvDay)).getText().toString());
        assertEquals("取车服务费", ((TextView) monday.findViewById(R.id.tvFeeDesc)).getText().toString());
        assertEquals("00:00~08:00", ((TextView) monday.findViewById(R.id.feeTime)).getText().toString());
        assertEquals("10.0元", ((TextView) monday.findViewById(R.id.fee)).getText().toString());
    }
}
