/*
 * Checks the approval page and its request detail against the backend rule's tables (auditOrders,
 * orders, projects) and the requests it received. bindUnit writes unit fields into the backend's
 * member and loads that member's info into GlobalContext, which the page reads. placeRequest signs
 * in the approver, then the applicant, and places a request straight through the API, which leaves
 * the applicant signed in; openAsApprover signs the approver in again and reloads member info.
 * openRequest taps the first row of a list and builds the detail screen from the intent the list
 * started. Every test signs in before opening a page, and the @After method signs out.
 */
package com.fendatix.changan.ui.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.TestSession;
import com.fendatix.changan.api.CarShareApi2;
import com.fendatix.changan.api.MemberServiceApi;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.HomeTipBean;
import com.fendatix.changan.support.RentalGuard;
import com.fendatix.changan.ui.activity.approval.ApprovalUnitListActivity;
import com.fendatix.changan.ui.activity.approval.OrderApprovalDetailActivity;
import com.fendatix.changan.ui.fragment.CarInfoFragmentNew;
import com.fendatix.common.api.ManagerFactory;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The enterprise user's approval page as the user drawer opens it: it shows the member's unit and
 * department, its approval tabs once the unit has projects, and to an approver the orders
 * waiting for him, whose detail he agrees to (the applicant's order opens) or refuses, and to the
 * applicant his own requests, one of which he cancels while it waits; unbinding
 * the unit, once confirmed, releases it on the server and closes the page.
 */
@RunWith(RobolectricTestRunner.class)
public class ApprovalUnitListActivityTest {
    /**
     * One mobile shared by placeRequest and openAsApprover, so both reach the same member in the
     * backend state.
     */
    private static final String APPROVER = "13800000060";

    @Rule
    public final BackendRule backend = new BackendRule();

    @After
    public void endSession() {
        TestSession.signOut();
    }

    @Test
    public void unbindingReleasesTheUnitAndCloses() {
        String token = TestSession.signInToken(backend, "13800000056");
        // bindUnit returns the backend's member object itself, so the unitAuditState read after
        // unbinding reflects what the server changed.
        JsonObject member = bindUnit(token);
        ApprovalUnitListActivity activity = open();
        assertEquals("两江新区管委会", ((TextView) activity.findViewById(R.id.tvUserCompany)).getText().toString());
        assertEquals("交通处", ((TextView) activity.findViewById(R.id.tvDepartment)).getText().toString());
        // With no projects, the company description is shown.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvCompanyDesc).getVisibility());

        // The right button asks to unbind; agreeing in the dialog and idling sends relieveUnit
        // with the session token, resets unitAuditState to 0 and closes the page.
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
        // The project is stored before the page opens; the page asks for the project list with the
        // token, shows the approval tabs and hides the description.
        addProject();

        ApprovalUnitListActivity activity = open();

        assertEquals(token, backend.received("carshare/project/list").get(0).str("access_token"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rgApprovalTypeTab).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tvCompanyDesc).getVisibility());
    }

    @Test
    public void anApproverSeesTheUnitOrdersWaitingForHim() {
        String token = TestSession.signInToken(backend, "13800000058");
        JsonObject approver = backend.state().memberOf(token);
        // The waiting order is stored directly with this member as auditor and auditState 1;
        // ratify is set before bindUnit, because bindUnit loads the member info the page reads.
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
        // Layout creates the row, and findViewById then returns the first matching view, which
        // belongs to that row.
        pending.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        pending.layout(0, 0, 1080, 1920);
        assertEquals("李四", ((TextView) pending.findViewById(R.id.tvApprovalUserCall)).getText().toString());
    }

    @Test
    public void anApproverAgreesToAUnitRequestAndTheApplicantsOrderOpens() {
        // placeRequest(null) places a unit request (no project) and returns the applicant; the
        // page is then opened by the approver.
        JsonObject applicant = placeRequest(null);
        ApprovalUnitListActivity list = openAsApprover();

        OrderApprovalDetailActivity detail = openRequest(list, list.findViewById(R.id.recyclerView));
        assertEquals("张三", ((TextView) detail.findViewById(R.id.tvUnitOrderDetailUserName)).getText().toString());
        assertEquals("渝A23456", ((TextView) detail.findViewById(R.id.tvUnitCarNo)).getText().toString());
        assertEquals("解放碑网点", ((TextView) detail.findViewById(R.id.tvTakeLetsName)).getText().toString());
        // Agreeing needs the dialog's confirm and an idle before the backend's answer is seen.
        detail.findViewById(R.id.tv_order_agree).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAgree).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The approve request carries auditState "2", and the stored request has 2. The detail
        // shows 审核通过 and closes, and the applicant now has an order with the request's orderId,
        // car 1002 and status 10.
        assertEquals("2", backend.received("carshare/unit/order/approve").get(0).str("auditState"));
        JsonObject request = backend.state().table("auditOrders").get(0);
        assertEquals(2, request.get("auditState").getAsInt());
        assertEquals("审核通过", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
        JsonObject order = ordersOf(applicant).get(0);
        assertEquals(request.get("orderId"), order.get("orderId"));
        assertEquals(1002, order.get("carId").getAsInt());
        assertEquals(10, order.get("status").getAsInt());
    }

    @Test
    public void anApproverRefusesAProjectRequestAndNoOrderOpens() {
        // The request is placed for the added project by its cspi_id; the project tab is selected,
        // and the idle lets its list load.
        JsonObject applicant = placeRequest(addProject().get("cspi_id").getAsString());
        ApprovalUnitListActivity list = openAsApprover();
        list.findViewById(R.id.rbCarProject).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The project tab's list lives in the fragment tagged "project", not in the page's own
        // recyclerView.
        OrderApprovalDetailActivity detail = openRequest(list,
                list.getSupportFragmentManager().findFragmentByTag("project").getView().findViewById(R.id.recyclerView));
        assertEquals("道路巡检", ((TextView) detail.findViewById(R.id.tvProjectName)).getText().toString());
        detail.findViewById(R.id.tv_order_dissagree).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAgree).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Refusing sends auditState "3" to the project approve endpoint and stores 3; the
        // applicant gets no order.
        assertEquals("3", backend.received("carshare/project/order/approve").get(0).str("auditState"));
        assertEquals(3, backend.state().table("auditOrders").get(0).get("auditState").getAsInt());
        assertEquals("审核不通过", ShadowToast.getTextOfLatestToast());
        assertTrue(ordersOf(applicant).isEmpty());
    }

    @Test
    public void aRequestsDetailShowsTheSameRequestOnceRecreated() {
        // placeRequest leaves the applicant signed in, so the page lists his own requests.
        placeRequest(null);
        ApprovalUnitListActivity list = open();

        OrderApprovalDetailActivity detail = Robolectric.buildActivity(OrderApprovalDetailActivity.class,
                openRequest(list, list.findViewById(R.id.recyclerView)).getIntent()).setup().recreate().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("张三", ((TextView) detail.findViewById(R.id.tvUnitOrderDetailUserName)).getText().toString());
        assertEquals("渝A23456", ((TextView) detail.findViewById(R.id.tvUnitCarNo)).getText().toString());
    }

    @Test
    public void theApplicantCancelsHisWaitingRequest() {
        // The applicant is still signed in, so the detail offers cancelling his waiting request.
        placeRequest(null);
        ApprovalUnitListActivity list = open();

        OrderApprovalDetailActivity detail = openRequest(list, list.findViewById(R.id.recyclerView));
        detail.findViewById(R.id.btnCancelUnitOrder).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAgree).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        JsonObject request = backend.state().table("auditOrders").get(0);
        // The cancel request names the request's unitBookId, and the stored request moves to
        // auditState 4.
        assertEquals(request.get("unitBookId").getAsString(), backend.received("carshare/unit/order/cancel").get(0).str("unitBookId"));
        assertEquals(4, request.get("auditState").getAsInt());
        assertEquals("订单取消成功", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aWaitingRequestOpenedFromTheRentalCheckShowsItsDetail() {
        placeRequest(null);
        long bookId = backend.state().table("auditOrders").get(0).get("unitBookId").getAsLong();
        // A home tip of type 6 whose objectId is the request's unitBookId is put into the static
        // homeTips list that the rental check reads.
        CarInfoFragmentNew.homeTips = new ArrayList<>(Collections.singletonList(
                new Gson().fromJson("{\"objectId\":" + bookId + ",\"type\":6}", HomeTipBean.class)));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        // The check returns false and shows a dialog; agreeing starts the detail screen for that
        // request, which is built from the started intent.
        assertFalse(RentalGuard.checkUnfinishedOrder(host));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAgree).performClick();
        OrderApprovalDetailActivity detail = Robolectric.buildActivity(OrderApprovalDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("张三", ((TextView) detail.findViewById(R.id.tvUnitOrderDetailUserName)).getText().toString());
        assertEquals("渝A23456", ((TextView) detail.findViewById(R.id.tvUnitCarNo)).getText().toString());
    }

    /**
     * Once the unit's approver has signed in, 张三 of the unit asks for car 1002 at outlet 101 (for
     * the project cspiId, or his unit when null); returns him.
     */
    private JsonObject placeRequest(String cspiId) {
        // The approver is signed in and bound first and given ratify and checkflag, then the
        // applicant signs in; the applicant stays signed in when this returns.
        String approverToken = TestSession.signInToken(backend, APPROVER);
        JsonObject approver = bindUnit(approverToken);
        synchronized (backend.state()) {
            approver.addProperty("ratify", true);
            approver.addProperty("checkflag", 1);
        }
        String token = TestSession.signInToken(backend, "13800000059");
        JsonObject applicant = bindUnit(token);
        synchronized (backend.state()) {
            applicant.addProperty("name", "张三");
        }
        HashMap<String, Object> ask = new HashMap<>();
        ask.put("access_token", token);
        ask.put("car", 1002);
        ask.put("takeAddr", 101);
        ask.put("estiRetAddrId", 101);
        ask.put("estiRetAddr", "解放碑网点");
        ask.put("bookedTakeTime", "2030-01-01 09:00:00");
        ask.put("estiRetTime", "2030-01-01 18:00:00");
        ask.put("usage", 31);
        // The request goes straight through the API; toBlocking().single() waits for the one
        // answer, so the request is stored before the method returns, and an error answer throws.
        CarShareApi2 api = ManagerFactory.getFactory().getManager(CarShareApi2.class);
        // With no cspiId the unit order endpoint is used; with one, the project booking endpoint,
        // carrying the cspiId.
        if (cspiId == null) {
            api.placeUnitImmediateOrder(ask).toBlocking().single();
        } else {
            ask.put("cspiId", cspiId);
            api.bookProjectOrder(ask).toBlocking().single();
        }
        return applicant;
    }

    /** The unit's approver (ratify, checkflag) signed in on the approval page. */
    private ApprovalUnitListActivity openAsApprover() {
        // signIn, then loadMemberInfo, so that GlobalContext holds the approver's ratify and
        // checkflag when the page opens.
        TestSession.signIn(backend, APPROVER);
        TestSession.loadMemberInfo();
        return open();
    }

    /** Taps the first request of the list and opens its detail as the list does. */
    private static OrderApprovalDetailActivity openRequest(ApprovalUnitListActivity list, RecyclerView requests) {
        requests.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        requests.layout(0, 0, 1080, 1920);
        requests.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The detail screen is built from the intent the tap started, and the idle lets it load
        // the request.
        OrderApprovalDetailActivity detail = Robolectric.buildActivity(OrderApprovalDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return detail;
    }

    private List<JsonObject> ordersOf(JsonObject member) {
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject order : backend.state().table("orders")) {
            // JsonElement equality compares values, so a memberId stored as a number matches the
            // same number in an order.
            if (member.get("memberId").equals(order.get("memberId"))) {
                orders.add(order);
            }
        }
        return orders;
    }

    /** The unit's project 道路巡检, as the backend keeps it. */
    private JsonObject addProject() {
        JsonObject project = new JsonObject();
        // nextId gives the project an id, which placeRequest passes on as the cspiId.
        project.addProperty("cspi_id", backend.state().nextId());
        project.addProperty("cspi_name", "道路巡检");
        project.addProperty("unitName", "两江新区管委会");
        synchronized (backend.state()) {
            backend.state().table("projects").add(project);
        }
        return project;
    }

    private JsonObject bindUnit(String token) {
        JsonObject member = backend.state().memberOf(token);
        synchronized (backend.state()) {
            // Unit fields are written under the state's lock; the member info is fetched
            // afterwards with the token, so GlobalContext sees them and any field set before this
            // call.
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
        // getLaunchIntent is the intent the user drawer uses; the idle lets the page's requests
        // finish before the page is checked.
        ApprovalUnitListActivity activity = Robolectric
                .buildActivity(ApprovalUnitListActivity.class, ApprovalUnitListActivity.getLaunchIntent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
