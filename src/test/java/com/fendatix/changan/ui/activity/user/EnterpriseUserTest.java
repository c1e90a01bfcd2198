/*
 * Walks the enterprise-user application through real screens. The drawer row opens
 * EnterpriseUserActivity, whose texts follow the member's unitAuditState and unit fields. The
 * apply form gathers city, enterprise and department from picker activities whose results are
 * handed back by hand. pick runs one picker and returns its result, so the form's choices must be
 * made in order: city first, then enterprise, then department. Submitting goes through a confirm
 * dialog before the backend stores the application and updates the member.
 */
package com.fendatix.changan.ui.activity.user;

import static com.fendatix.changan.ui.activity.user.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.TestSession;
import com.fendatix.changan.bean.LongOrShortHostBean;
import com.fendatix.changan.ui.activity.HomeActivity;
import com.fendatix.changan.ui.activity.longshortrent.LongShortSelectCityActivity;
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
 * Becoming an enterprise user from the user drawer: a verified member who is no unit's user is
 * offered to join, picks city, enterprise and department, gives the employee number and applies;
 * the backend keeps the application under review and the page says so.
 */
@RunWith(RobolectricTestRunner.class)
public class EnterpriseUserTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @After
    public void endSession() {
        TestSession.signOut();
    }

    @Test
    public void aVerifiedMemberAppliesToAnEnterprise() {
        // memberOf(token) gives the record the backend answers from. Both verification flags are
        // set on it before home is built.
        String token = TestSession.signInToken(backend, "13800000093");
        JsonObject member = backend.state().memberOf(token);
        member.addProperty("vreal", 1);
        member.addProperty("vdrive", 1);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        home.findViewById(R.id.tvEnterPriseUser).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EnterpriseUserActivity enterprise = next(home, EnterpriseUserActivity.class);
        // With no unitAuditState on the member, the primary text offers to join.
        assertEquals("您还不是企业用户，立即申请加入", text(enterprise, R.id.primary));
        enterprise.findViewById(R.id.secondary).performClick();
        ApplyEnterPriseUser apply = next(enterprise, ApplyEnterPriseUser.class);

        apply.findViewById(R.id.tvGoEnterPrise).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the enterprise row before any city is chosen is answered with this toast.
        assertEquals("请先选择城市", ShadowToast.getTextOfLatestToast());
        apply.findViewById(R.id.tvGoCity).performClick();
        Intent city = shadowOf(apply).getNextStartedActivity();
        assertEquals(LongShortSelectCityActivity.class.getName(), city.getComponent().getClassName());
        // The city picker itself is not run. Its result is delivered directly, carrying a host
        // bean with id 1 and the name the form shows.
        LongOrShortHostBean chongqing = new LongOrShortHostBean();
        chongqing.setShId(1);
        chongqing.setShName("重庆");
        shadowOf(apply).receiveResult(city, Activity.RESULT_OK, new Intent().putExtra("selectHost", chongqing));
        // Row 1 of the enterprise list is the unit the stored application later carries as unitId
        // 12. Choosing it also reveals the HR password row.
        pick(apply, R.id.tvGoEnterPrise, ChooseEnterPrise.class, 1);
        assertEquals("重庆大学", text(apply, R.id.tvGoEnterPrise));
        assertEquals(View.VISIBLE, apply.findViewById(R.id.llHRPwd).getVisibility());
        // Row 0 of that unit's departments gives the deptId 121 checked on the stored application.
        pick(apply, R.id.tvDepartment, ChooseEnterPriseSecond.class, 0);
        assertEquals("后勤处", text(apply, R.id.tvDepartment));
        ((EditText) apply.findViewById(R.id.et_member_num)).setText("E0093");
        ((EditText) apply.findViewById(R.id.etHrNum)).setText("hr2024");
        // Idling lets any work posted by the text changes run before submit.
        shadowOf(Looper.getMainLooper()).idle();
        apply.findViewById(R.id.btnSubmit).performClick();
        // Submit first opens a dialog naming the chosen enterprise. The application is checked
        // only after btnAgree is clicked.
        assertEquals("您确定要申请为重庆大学的协议用户吗？",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogContentValue)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAgree).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Once the backend accepts, the form hides its inputs and shows its status text.
        assertEquals(View.VISIBLE, apply.findViewById(R.id.tvStatus).getVisibility());
        assertEquals(View.GONE, apply.findViewById(R.id.ll_input).getVisibility());
        JsonObject application = backend.state().table("unitApplications").get(0);
        assertEquals("121", application.get("deptId").getAsString());
        assertEquals("12", application.get("unitId").getAsString());
        // The member now carries unitAuditState 2 and the chosen unit's name, next to the
        // application row.
        assertEquals(2, member.get("unitAuditState").getAsInt());
        assertEquals("重庆大学", member.get("unitName").getAsString());
    }

    @Test
    public void aRefusedApplicationIsShownAndCanBeMadeAgain() {
        String token = TestSession.signInToken(backend, "13800000097");
        JsonObject member = backend.state().memberOf(token);
        member.addProperty("vreal", 1);
        member.addProperty("vdrive", 1);
        // unitAuditState 3, together with unit and department names, makes the enterprise screen
        // show the refusal text beside the earlier choice.
        member.addProperty("unitAuditState", 3);
        member.addProperty("unitName", "两江新区管委会");
        member.addProperty("deptName", "交通处");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        home.findViewById(R.id.tvEnterPriseUser).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EnterpriseUserActivity enterprise = next(home, EnterpriseUserActivity.class);
        assertEquals("您的申请已被拒绝，请核实您申请的企业并重新申请", text(enterprise, R.id.tvStatus));
        assertEquals("两江新区管委会", text(enterprise, R.id.tvUserCompany));
        assertEquals("交通处", text(enterprise, R.id.tvUserDivision));
        enterprise.findViewById(R.id.tvReApply).performClick();

        ApplyEnterPriseUser apply = next(enterprise, ApplyEnterPriseUser.class);
        // The re-apply form starts blank, with the enterprise text empty and the submit button
        // shown.
        assertEquals(View.VISIBLE, apply.findViewById(R.id.btnSubmit).getVisibility());
        assertEquals("", text(apply, R.id.tvGoEnterPrise));
    }

    /** Taps the picker row, chooses the list's row and hands the choice back to the form. */
    private static void pick(ApplyEnterPriseUser apply, int row, Class<? extends Activity> picker, int position) {
        // Idling first lets the form finish handling the previous result before the row is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        apply.findViewById(row).performClick();
        Intent started = shadowOf(apply).getNextStartedActivity();
        assertEquals(picker.getName(), started.getComponent().getClassName());
        Activity list = Robolectric.buildActivity(picker, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // A RecyclerView that has not been laid out has no view holders. Measuring and laying it
        // out at a fixed 1080 by 1920 creates them, so findViewHolderForAdapterPosition can find
        // the row.
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        // The row click is expected to set the picker's result. That result code and intent are
        // then delivered to the form against the original request intent.
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(apply).receiveResult(started, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
