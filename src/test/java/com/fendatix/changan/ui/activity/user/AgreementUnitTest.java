/*
 * Walks the chain from the profile to the application screen, then through area and unit selection
 * to department selection, reaching each screen with next from Screens. chooseDepartment takes row
 * indices for area, unit and department and returns the application screen once the department tap
 * has closed the selection screens. submit taps submit, agrees in the confirmation dialog and
 * idles. Each test signs in through signInToken first, so that it can later look the member up in
 * the backend state by token; the @After method signs out.
 */
package com.fendatix.changan.ui.activity.user;

import static com.fendatix.changan.ui.activity.user.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.TestSession;
import com.fendatix.changan.ui.adapter.UnitSelectAdapter;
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
 * Becoming an agreement unit's user from the profile page: area, unit and department chosen, the
 * employee number given, the application confirmed; the backend keeps it and the profile shows it
 * under review. A unit that reviews by itself wants its HR password.
 */
@RunWith(RobolectricTestRunner.class)
public class AgreementUnitTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @After
    public void endSession() {
        TestSession.signOut();
    }

    @Test
    public void anApplicationFromTheProfileWaitsForReview() {
        // The token identifies this member in the backend state for the checks at the end.
        String token = TestSession.signInToken(backend, "13800000091");
        UserInfoActivity profile = open();
        // With no unit, the profile's unit row reads 成为协议单位用户.
        assertEquals("成为协议单位用户", text(profile, R.id.tvUserUnitName));

        // Indices 0, 0, 0 pick the first area, unit and department; the screen then shows unit and
        // department on two lines with a dash before the department, and hides the HR password row
        // for this unit.
        IdentifyDepartActivity apply = chooseDepartment(profile, 0, 0, 0);
        assertEquals("两江新区管委会\n-交通处", text(apply, R.id.tv_department));
        assertEquals(View.GONE, apply.findViewById(R.id.llHRPwd).getVisibility());
        ((EditText) apply.findViewById(R.id.et_member_num)).setText("E0091");
        submit(apply);

        // After confirming, the screen finishes, the backend holds one application with deptId 111
        // and the employee number, the member's unitAuditState is 1, and a freshly opened profile
        // shows 申请中.
        assertTrue(apply.isFinishing());
        JsonObject application = backend.state().table("unitApplications").get(0);
        assertEquals("111", application.get("deptId").getAsString());
        assertEquals("E0091", application.get("memberNum").getAsString());
        assertEquals(1, backend.state().memberOf(token).get("unitAuditState").getAsInt());
        assertEquals("申请中", text(open(), R.id.tvUserUnitName));
    }

    @Test
    public void aSelfReviewingUnitBindsWithItsHrPasswordOnly() {
        String token = TestSession.signInToken(backend, "13800000092");
        // Area 1, unit 0 is a unit that reviews by itself, so the HR password is asked for.
        IdentifyDepartActivity apply = chooseDepartment(open(), 1, 0, 0);
        assertEquals("重庆大学\n-后勤处", text(apply, R.id.tv_department));
        ((EditText) apply.findViewById(R.id.et_member_num)).setText("E0092");
        // With no HR password, submit only shows a toast, so it is tapped directly and no
        // confirmation dialog is agreed to.
        apply.findViewById(R.id.btnSubmit).performClick();
        assertEquals("请输入HR密码", ShadowToast.getTextOfLatestToast());

        ((EditText) apply.findViewById(R.id.etHrNum)).setText("hr0000");
        // A wrong password is refused with a toast and leaves unitAuditState at 0.
        submit(apply);
        assertEquals("HR密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(0, backend.state().memberOf(token).get("unitAuditState").getAsInt());

        ((EditText) apply.findViewById(R.id.etHrNum)).setText("hr2024");
        // The password the backend accepts binds at once: unitAuditState becomes 2 and the profile
        // shows the unit's name instead of a pending state.
        submit(apply);
        assertTrue(apply.isFinishing());
        assertEquals(2, backend.state().memberOf(token).get("unitAuditState").getAsInt());
        assertEquals("重庆大学", text(open(), R.id.tvUserUnitName));
    }

    @Test
    public void theUnitListTakesMinusOneAsNoSelection() {
        TestSession.signInToken(backend, "13800000093");
        UserInfoActivity profile = open();
        profile.findViewById(R.id.tvUserUnitName).performClick();
        IdentifyDepartActivity apply = next(profile, IdentifyDepartActivity.class);
        apply.findViewById(R.id.tv_department).performClick();
        SelectAreaAndUnitForUserActivity areas = next(apply, SelectAreaAndUnitForUserActivity.class);
        ListView right = areas.findViewById(R.id.listView2);
        ((UnitSelectAdapter) right.getAdapter()).setSelectedIndex(-1);
        // The row is clicked by position with a null view, so no laid-out row is needed.
        right.performItemClick(null, 0, 0);
        next(areas, SelectDepartmentActivity.class);
    }

    /**
     * The order matters: the dialog exists only after the submit tap, and the idle lets the
     * backend's answer close the screen.
     */
    private static void submit(IdentifyDepartActivity apply) {
        apply.findViewById(R.id.btnSubmit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAgree).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each step builds the next screen from the one before. The left list is laid out so that its
     * row views exist; tapping an area's name fills the right list, whose unit is clicked by
     * position.
     */
    private IdentifyDepartActivity chooseDepartment(UserInfoActivity profile, int area, int unit, int department) {
        profile.findViewById(R.id.tvUserUnitName).performClick();
        IdentifyDepartActivity apply = next(profile, IdentifyDepartActivity.class);
        apply.findViewById(R.id.tv_department).performClick();
        SelectAreaAndUnitForUserActivity areas = next(apply, SelectAreaAndUnitForUserActivity.class);
        ListView left = areas.findViewById(R.id.listView);
        lay(left);
        left.getChildAt(area).findViewById(R.id.tvLongRentArea).performClick();
        ListView right = areas.findViewById(R.id.listView2);
        right.performItemClick(null, unit, unit);
        SelectDepartmentActivity departments = next(areas, SelectDepartmentActivity.class);
        RecyclerView list = departments.findViewById(R.id.recyclerView);
        lay(list);
        // The department list is laid out so that its holders exist; after the tap, the idle
        // carries the choice back, and the area screen must be finishing by then.
        list.findViewHolderForAdapterPosition(department).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(areas.isFinishing());
        return apply;
    }

    /** Lays the list out on a phone-sized screen so that its rows exist. */
    private static void lay(View list) {
        // Exact 1080 by 1920 specs give the list a fixed size, so the following layout creates its
        // visible rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /**
     * A fresh profile on each call, so a check made after the backend changed reads the current
     * state.
     */
    private static UserInfoActivity open() {
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class, UserInfoActivity.newIntent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
