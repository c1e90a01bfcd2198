/*
 * Exercises the enterprise car request form, InstantCarAskForActivity, under Robolectric. Each
 * test signs in a member through unitMember, which edits the stored member's unit fields and then
 * reloads the member info into GlobalContext. The form is opened either from the order screen or
 * straight from one of the createIntent overloads, and the tests check what the backend received
 * and stored. Times are set by tapping a time row and passing a Calendar to pickTime. The first
 * test also signs the approver back in to see the request waiting in his list.
 */
package com.fendatix.changan.ui.activity.instant;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.TestSession;
import com.fendatix.changan.api.MemberServiceApi;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.InstantProjectTypeBean;
import com.fendatix.changan.ui.activity.approval.ApprovalUnitListActivity;
import com.fendatix.changan.widget.TimePicker6;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.utils.java.DateTimeUtils;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * An enterprise member asking for a unit car at the times picked: the request waits for his
 * unit's approver.
 */
@RunWith(RobolectricTestRunner.class)
public class CarAskForTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    @After
    public void signOut() {
        TestSession.signOut();
    }

    @Test
    public void theEnterpriseOrderGoesToTheUnitsApprover() {
        // The approver is signed in first only to create his stored member. He is marked ratify
        // true with the same unitName the requester gets in unitMember, and the auditor assertion
        // below expects this member.
        JsonObject approver = TestSession.signInVerified(backend, "13800000091");
        // Stored members are edited while holding the backend state's monitor, the same lock these
        // tests take around every direct change to that state.
        synchronized (backend.state()) {
            approver.addProperty("ratify", true);
            approver.addProperty("unitAuditState", 2);
            approver.addProperty("unitName", "两江新区管委会");
        }
        // Signing in the requester replaces the approver's session, so the form is filled in as
        // the unit member.
        JsonObject member = unitMember("13800000092", 2);

        // the order screen with the enterprise price chosen hands the order to the request form
        PlaceOrderActivity order = OrderingMember.openOrder(1,
                "{carId:1002,carno:'渝A23456',pklId:101,name:'解放碑网点',lat:29.557,lon:106.577}");
        // Choosing the enterprise price and committing makes the order screen start the request
        // form and finish itself.
        order.findViewById(R.id.rad_enterprise).performClick();
        order.findViewById(R.id.btn_commit).performClick();
        Intent ask = shadowOf(order).getNextStartedActivity();
        assertTrue(order.isFinishing());
        InstantCarAskForActivity form = Robolectric.buildActivity(InstantCarAskForActivity.class, ask).setup().get();
        shadowOf(getMainLooper()).idle();
        assertEquals("解放碑网点", ((TextView) form.findViewById(R.id.tvInstantCarReturnLet)).getText().toString());
        form.findViewById(32).performClick();
        form.findViewById(R.id.btnSubmit).performClick();
        shadowOf(getMainLooper()).idle();

        // Submitting sends the immediate unit order with car 1002, the car the order screen was
        // opened for. The backend then holds exactly one audit request, naming the requester as
        // member and the approver as auditor.
        assertEquals("1002", backend.received("carshare/unit/order/immediate").get(0).str("car"));
        List<JsonObject> requests = backend.state().table("auditOrders");
        assertEquals(1, requests.size());
        assertEquals(member.get("memberId"), requests.get(0).get("memberId"));
        assertEquals(approver.get("memberId"), requests.get(0).get("auditor"));
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(ApprovalUnitListActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(form.isFinishing());

        // the approver finds it among the requests waiting for him
        TestSession.signInVerified(backend, "13800000091");
        ApprovalUnitListActivity list = Robolectric.buildActivity(ApprovalUnitListActivity.class,
                ApprovalUnitListActivity.getLaunchIntent()).setup().get();
        shadowOf(getMainLooper()).idle();
        RecyclerView pending = list.findViewById(R.id.recyclerView);
        // The list is laid out at a screen size so that its rows exist before their text views are
        // searched.
        pending.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        pending.layout(0, 0, 1080, 1920);
        // The caller's name shown is the one unitMember wrote into the requester's stored member.
        assertEquals("张三", ((TextView) pending.findViewById(R.id.tvApprovalUserCall)).getText().toString());
        assertEquals("接待", ((TextView) pending.findViewById(R.id.tvOrderUsage)).getText().toString());
    }

    @Test
    public void aPickedProjectSendsTheRequestAsTheProjects() {
        unitMember("13800000096", 2);
        // The project gets the unit name the member gets in unitMember, and an id from nextId that
        // both the picked bean and the final assertion reuse.
        JsonObject project = new JsonObject();
        project.addProperty("cspi_id", backend.state().nextId());
        project.addProperty("cspi_name", "道路巡检");
        project.addProperty("unitName", "两江新区管委会");
        synchronized (backend.state()) {
            backend.state().table("projects").add(project);
        }
        InstantCarAskForActivity form = openAsPlaceOrderDoes();
        // Tapping the project row starts a picker for a result. The test answers it directly with
        // the bean under the projectInfo extra, so the picker screen is never built.
        form.findViewById(R.id.layoutProjectInfo).performClick();
        InstantProjectTypeBean picked = new InstantProjectTypeBean("道路巡检", "王五", "13900000001");
        picked.setCspi_id(project.get("cspi_id").getAsLong());
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("projectInfo", picked));
        form.findViewById(R.id.btnSubmit).performClick();
        shadowOf(getMainLooper()).idle();

        // With a project picked, the request goes to the project booking endpoint carrying cspiId
        // as a string. It is stored with orderType 2 and the project's name as typeName.
        assertEquals(project.get("cspi_id").getAsString(),
                backend.received("carshare/project/order/booking").get(0).str("cspiId"));
        JsonObject stored = backend.state().table("auditOrders").get(0);
        assertEquals(2, stored.get("orderType").getAsInt());
        assertEquals("道路巡检", stored.get("typeName").getAsString());
        // getIntExtra falls back to 0 here, so a missing selectPosition extra fails just as a
        // wrong value would.
        assertEquals(1, shadowOf(form).getNextStartedActivity().getIntExtra("selectPosition", 0));
    }

    @Test
    public void theOtherUsageNeedsItsNote() {
        unitMember("13800000093", 2);
        InstantCarAskForActivity form = openAsPlaceOrderDoes();
        // No note is typed, so submitting must stop at the toast, send no request and leave the
        // form open.
        form.findViewById(0).performClick();
        form.findViewById(R.id.btnSubmit).performClick();
        shadowOf(getMainLooper()).idle();

        assertEquals("请输入具体用途", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.received("carshare/unit/order/immediate").isEmpty());
        assertFalse(form.isFinishing());
    }

    @Test
    public void aMemberWithoutAUnitIsRefused() {
        // With state 0 the member has no unit or department name, the project row is hidden, and
        // submitting is refused before anything is stored.
        unitMember("13800000094", 0);
        InstantCarAskForActivity form = openAsPlaceOrderDoes();
        assertEquals(View.GONE, form.findViewById(R.id.layoutProjectInfo).getVisibility());
        form.findViewById(R.id.btnSubmit).performClick();
        shadowOf(getMainLooper()).idle();

        assertEquals("未绑定协议单位", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.state().table("auditOrders").isEmpty());
        assertFalse(form.isFinishing());
    }

    /** From the instant tab (type 3) the form sends nothing before its take time is picked. */
    @Test
    public void theInstantTabsRequestLacksATakeTime() {
        unitMember("13800000095", 2);
        // The three-argument createIntent with type 3 opens the form as the instant tab does, with
        // no take time until one is picked.
        InstantCarAskForActivity form = Robolectric.buildActivity(InstantCarAskForActivity.class,
                InstantCarAskForActivity.createIntent(3, 101, "解放碑网点")).setup().get();
        shadowOf(getMainLooper()).idle();
        form.findViewById(R.id.btnSubmit).performClick();
        shadowOf(getMainLooper()).idle();

        assertEquals("请选择取车时间", ShadowToast.getTextOfLatestToast());
        // The type-3 form submits to the precontract endpoint, so that endpoint's empty log shows
        // nothing was sent.
        assertTrue(backend.received("carshare/unit/order/precontract").isEmpty());
    }

    /** From the instant tab (type 3) the take time picked is sent with the request. */
    @Test
    public void theInstantTabsRequestTakesThePickedTakeTime() {
        unitMember("13800000097", 2);
        InstantCarAskForActivity form = Robolectric.buildActivity(InstantCarAskForActivity.class,
                InstantCarAskForActivity.createIntent(3, 101, "解放碑网点")).setup().get();
        shadowOf(getMainLooper()).idle();
        form.findViewById(R.id.linearInstantTakeCarTime).performClick();
        // The take time is half an hour from now. The expected string floors the minutes to a
        // multiple of ten through minute / 10 followed by "0", so a pick at 09:37 is expected as
        // 09:30:00.
        Calendar take = Calendar.getInstance();
        take.add(Calendar.MINUTE, 30);
        pickTime(take);
        form.findViewById(32).performClick();
        form.findViewById(R.id.btnSubmit).performClick();
        shadowOf(getMainLooper()).idle();

        // bookedTakeTime is sent as yyyy-MM-dd HH:mm:ss. Characters 5 to 15, the MM-dd HH:mm part,
        // must equal what the form shows as its take time.
        String sent = backend.received("carshare/unit/order/precontract").get(0).str("bookedTakeTime");
        assertEquals(((TextView) form.findViewById(R.id.tvInstantTakeCarTime)).getText().toString(), sent.substring(5, 16));
        assertEquals(DateTimeUtils.formatDate(take.getTime(), "yyyy-MM-dd HH:") + (take.get(Calendar.MINUTE) / 10) + "0:00", sent);
    }

    @Test
    public void theReturnTimePickedIsSentWithTheRequest() {
        unitMember("13800000098", 2);
        InstantCarAskForActivity form = openAsPlaceOrderDoes();
        form.findViewById(R.id.linearInstantReturnCarTime).performClick();
        Calendar back = Calendar.getInstance();
        // Three hours from now. The form from openAsPlaceOrderDoes sends it as estiRetTime on the
        // immediate endpoint, with the minutes floored to ten the same way.
        back.add(Calendar.HOUR_OF_DAY, 3);
        pickTime(back);
        form.findViewById(32).performClick();
        form.findViewById(R.id.btnSubmit).performClick();
        shadowOf(getMainLooper()).idle();

        assertEquals(DateTimeUtils.formatDate(back.getTime(), "yyyy-MM-dd HH:") + (back.get(Calendar.MINUTE) / 10) + "0:00",
                backend.received("carshare/unit/order/immediate").get(0).str("estiRetTime"));
    }

    /** Turns the open time picker to {@code time} (its minutes in steps of ten) and confirms it. */
    private static void pickTime(Calendar time) {
        // The picker is shown in a popup window, so it is taken as the latest popup recorded by
        // the application's shadow.
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((TimePicker6) picker.findViewById(R.id.timePicker)).setTime(time);
        picker.findViewById(R.id.id_txt_sure).performClick();
    }

    /** Signs in 张三, an enterprise user (userTag 3) with the unit state given (2 bound, 0 none). */
    private JsonObject unitMember(String mobile, int unitAuditState) {
        // The member is signed in before these edits, so the member info the app holds lacks them.
        // The blocking getMemberInfo call with the current token reloads it and stores it in
        // GlobalContext. single() fails unless the call emits exactly one response.
        JsonObject member = TestSession.signInVerified(backend, mobile);
        synchronized (backend.state()) {
            member.addProperty("name", "张三");
            member.addProperty("userTag", 3);
            member.addProperty("unitAuditState", unitAuditState);
            // Only state 2 gets a unit and department name; any other state leaves both empty.
            member.addProperty("unitName", unitAuditState == 2 ? "两江新区管委会" : "");
            member.addProperty("deptName", unitAuditState == 2 ? "交通处" : "");
        }
        HashMap<String, Object> info = new HashMap<>();
        info.put("access_token", GlobalContext.getInstance().getUserToken());
        GlobalContext.getInstance().setMemberInfo(ManagerFactory.getFactory()
                .getManager(MemberServiceApi.class).getMemberInfo(info).toBlocking().single().getData());
        return member;
    }

    /** The form as PlaceOrderFragment opens it for an enterprise order of car 1002 at outlet 101. */
    private InstantCarAskForActivity openAsPlaceOrderDoes() {
        InstantCarAskForActivity form = Robolectric.buildActivity(InstantCarAskForActivity.class,
                InstantCarAskForActivity.createIntent(1, 101, "解放碑网点", "渝A23456", "畅行EV", true, 1002, 1,
                        "解放碑网点", 101)).setup().get();
        // Idling runs the work the form posted while starting, before any test taps it.
        shadowOf(getMainLooper()).idle();
        return form;
    }
}
