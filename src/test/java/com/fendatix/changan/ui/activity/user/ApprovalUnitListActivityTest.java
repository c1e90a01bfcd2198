package com.fendatix.changan.ui.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.TestSession;
import com.fendatix.changan.api.MemberServiceApi;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.ui.activity.approval.ApprovalUnitListActivity;
import com.fendatix.common.api.ManagerFactory;
import com.google.gson.JsonObject;

import java.util.HashMap;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The enterprise user's approval page as the user drawer opens it: it shows the member's unit and
 * department, its approval tabs once the unit has projects, and to an approver the orders
 * waiting for him; unbinding the unit, once confirmed, releases it on the server and closes the page.
 */
@RunWith(RobolectricTestRunner.class)
public class ApprovalUnitListActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @After
    public void endSession() {
        TestSession.signOut();
    }

    @Test
    public void unbindingReleasesTheUnitAndCloses() {
        String token = TestSession.signInToken(backend, "13800000056");
        JsonObject member = bindUnit(token);
        ApprovalUnitListActivity activity = open();
        assertEquals("两江新区管委会", ((TextView) activity.findViewById(R.id.tvUserCompany)).getText().toString());
        assertEquals("交通处", ((TextView) activity.findViewById(R.id.tvDepartment)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvCompanyDesc).getVisibility());

        activity.findViewById(R.id.right_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAgree).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(token, backend.received("carshare/official/relieveUnit").get(0).str("access_token"));
        assertEquals(0, member.get("unitAuditState").getAsInt());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theUnitsProjectsShowTheApprovalTabs() {
        String token = TestSession.signInToken(backend, "13800000057");
        bindUnit(token);
        JsonObject project = new JsonObject();
        project.addProperty("cspi_id", backend.state().nextId());
        project.addProperty("cspi_name", "道路巡检");
        project.addProperty("unitName", "两江新区管委会");
        synchronized (backend.state()) {
            backend.state().table("projects").add(project);
        }

        ApprovalUnitListActivity activity = open();

        assertEquals(token, backend.received("carshare/project/list").get(0).str("access_token"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rgApprovalTypeTab).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tvCompanyDesc).getVisibility());
    }

    @Test
    public void anApproverSeesTheUnitOrdersWaitingForHim() {
        String token = TestSession.signInToken(backend, "13800000058");
        JsonObject approver = backend.state().memberOf(token);
        JsonObject order = new JsonObject();
        order.addProperty("unitBookId", backend.state().nextId());
        order.add("auditor", approver.get("memberId"));
        order.addProperty("orderType", 1);
        order.addProperty("auditState", 1);
        order.addProperty("applicant", "李四");
        synchronized (backend.state()) {
            approver.addProperty("ratify", true);
            backend.state().table("auditOrders").add(order);
        }
        bindUnit(token);

        ApprovalUnitListActivity activity = open();

        assertEquals(token, backend.received("carshare/unit/order/auditlist").get(0).str("access_token"));
        RecyclerView pending = activity.findViewById(R.id.recyclerView);
        pending.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        pending.layout(0, 0, 1080, 1920);
        assertEquals("李四", ((TextView) pending.findViewById(R.id.tvApprovalUserCall)).getText().toString());
    }

    private JsonObject bindUnit(String token) {
        JsonObject member = backend.state().memberOf(token);
        synchronized (backend.state()) {
            member.addProperty("unitAuditState", 2);
            member.addProperty("unitName", "两江新区管委会");
            member.addProperty("deptName", "交通处");
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", token);
        GlobalContext.getInstance().setMemberInfo(ManagerFactory.getFactory().getManager(MemberServiceApi.class)
                .getMemberInfo(params).toBlocking().single().getData());
        return member;
    }

    private ApprovalUnitListActivity open() {
        ApprovalUnitListActivity activity = Robolectric
                .buildActivity(ApprovalUnitListActivity.class, ApprovalUnitListActivity.getLaunchIntent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
