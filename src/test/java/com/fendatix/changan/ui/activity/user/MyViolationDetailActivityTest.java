/*
 * In each test, a fresh member opens the first open violation's detail from the violations tab,
 * then books, fails to book or cancels a time to fetch the car's licence. Assertions read both the
 * screen's views and the backend's violations table, where violation() finds the row by violatId.
 * The booking and cancel tests idle the main looper after each submit, so the server's answer
 * updates the screen before it is read.
 */
package com.fendatix.changan.ui.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.TestSession;
import com.fendatix.changan.ui.fragment.MyViolationListFragment;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A violation opened from the violations tab of "违章/事故": its fine, points and plate, and a
 * time booked to fetch the car's licence and deal with it oneself, then cancelled.
 */
@RunWith(RobolectricTestRunner.class)
public class MyViolationDetailActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @After
    public void endSession() {
        TestSession.signOut();
    }

    @Test
    public void aBookedTimeShowsAsPending() {
        TestSession.signInToken(backend, "13800000074");
        MyViolationDetailActivity detail = openFirstViolation();

        assertEquals("未交款，未处理", detail.tvViolationStatus.getText().toString());
        assertEquals("200.0元", detail.tvViolationMoney.getText().toString());
        assertEquals("6分", detail.tvViolationScore.getText().toString());
        assertEquals("渝A12345", detail.tvDriveCard.getText().toString());
        assertEquals("确认预约", detail.tvSubmit.getText().toString());
        // Keeps the text of the secondary choice; after a booking the screen shows the booked time
        // in rbPrimary, which the check below compares against it.
        String later = detail.rbSecondary.getText().toString();
        detail.rbSecondary.performClick();
        detail.tvSubmit.performClick();
        // Runs the booking answer through the main looper so the toast and the button's new label
        // appear.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
        assertEquals("取消预约", detail.tvSubmit.getText().toString());
        assertEquals(View.VISIBLE, detail.llSubscribeState.getVisibility());
        assertEquals("预约中", detail.tvSubState.getText().toString());
        assertEquals(later, detail.rbPrimary.getText().toString());
        JsonObject licence = violation(501).getAsJsonObject("driveLicense");
        assertEquals(1, licence.get("applyState").getAsInt());
        // The backend stores the booked time exactly as the radio button showed it.
        assertEquals(later, licence.getAsJsonArray("driveApplyTime").get(0).getAsString());
    }

    @Test
    public void noTimeChosenBooksNothing() {
        TestSession.signInToken(backend, "13800000075");
        MyViolationDetailActivity detail = openFirstViolation();

        // No radio button is checked, so the screen refuses locally with a toast and sends no
        // licence request; that is why no idle is needed.
        detail.tvSubmit.performClick();

        assertEquals("请选择预约时间", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.received("carshare/car/driLicApply").isEmpty());
    }

    @Test
    public void aBookingCancelledFreesTheViolation() {
        TestSession.signInToken(backend, "13800000076");
        MyViolationDetailActivity detail = openFirstViolation();
        detail.rbPrimary.performClick();
        detail.tvSubmit.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // With a booking in place, the same button now cancels, and it first asks for confirmation
        // in an AlertDialog.
        detail.tvSubmit.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("您的预约已取消", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
        // The screen finishes with RESULT_OK for the tab that started it for a result.
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertEquals(0, violation(501).getAsJsonObject("driveLicense").get("applyState").getAsInt());
        assertEquals(2, violation(501).get("drLicState").getAsInt());
    }

    /** Opens "违章/事故" as the drawer does and taps the first open violation's head. */
    private MyViolationDetailActivity openFirstViolation() {
        MyAccidentAndViolateActivity screen = Robolectric.buildActivity(MyAccidentAndViolateActivity.class,
                MyAccidentAndViolateActivity.newIntent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The click goes to the row's llHead, not to the row itself; the detail is started for a
        // result, so its intent is taken from the for-result queue.
        violationList(screen).getChildAt(0).findViewById(R.id.llHead).performClick();
        MyViolationDetailActivity detail = Robolectric.buildActivity(MyViolationDetailActivity.class,
                shadowOf(screen).getNextStartedActivityForResult().intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return detail;
    }

    /** The violations tab's list, laid out. */
    static RecyclerView violationList(MyAccidentAndViolateActivity screen) {
        RecyclerView list = null;
        for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
            if (page instanceof MyViolationListFragment) {
                list = page.getView().findViewById(R.id.recyclerView);
            }
        }
        list.measure(0, 0);
        // Uses a taller area than the 800 used elsewhere, so more rows are laid out as child
        // views.
        list.layout(0, 0, 480, 1600);
        return list;
    }

    /**
     * Searches the backend's violations table row by row for the violatId; returns null when none
     * matches, so the caller's next get throws.
     */
    private JsonObject violation(long id) {
        for (JsonObject violation : backend.state().table("violations")) {
            if (violation.get("violatId").getAsLong() == id) {
                return violation;
            }
        }
        return null;
    }
}
