/*
 * Drives the test-drive order screens against the fake backend. bookExperience books through the
 * app's own TestDriveApi, so the order exists before any screen opens. It returns the backend's
 * row for the order, the same object the backend changes later, so status and review flags can be
 * asserted on it. Each test opens a list or detail, follows its button to the next screen built
 * from the recorded intent, and checks the toast and the changed order or member. Deep orders come
 * from DeepOrders, with storeSets putting them into the state under test.
 */
package com.fendatix.changan.ui.activity.testdrive;

import static com.fendatix.changan.ui.activity.testdrive.Screens.idle;
import static com.fendatix.changan.ui.activity.testdrive.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.TestSession;
import com.fendatix.changan.api.TestDriveApi;
import com.fendatix.changan.ui.fragment.TestDriveDeepOrderListFragment;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.widget.FlowRadioGroup;
import com.fendatix.common.api.ManagerFactory;
import com.google.gson.JsonObject;

import java.util.HashMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Test-drive orders: the list by drive type, a booked order's detail and its cancelling, the
 * evaluation of a finished drive, and the settling of a returned deep drive.
 */
@RunWith(RobolectricTestRunner.class)
public class TestDriveOrdersTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /** Books an experience drive of model 2 at store 32 through the app's service. */
    private JsonObject bookExperience() {
        // The same parameters a booking carries. drive_type 0 puts the order on the first tab,
        // whose list request carries driveType "0".
        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        params.put("model", 2);
        params.put("store", 32);
        params.put("drive_type", 0);
        params.put("bespeak_day", 1);
        params.put("bespeak_time", "2026-12-18 15:00:00");
        params.put("premium", false);
        ManagerFactory.getFactory().getManager(TestDriveApi.class).saveOrder(params).toBlocking().single();
        // saveOrder adds the order to testDriveOrders, so after the blocking call the table's last
        // row is this order.
        return backend.state().table("testDriveOrders").get(backend.state().table("testDriveOrders").size() - 1);
    }

    @Test
    public void bookedOrderIsListedAndCancelledFromItsDetail() {
        TestSession.signInVerified(backend, "13800007777");
        JsonObject order = bookExperience();

        // The controller is kept so the screen and its fragments can be destroyed at the end of
        // the test.
        ActivityController<TestDriveOrderActivity> screen = Robolectric.buildActivity(TestDriveOrderActivity.class,
                TestDriveOrderActivity.createIntent()).setup();
        TestDriveOrderActivity orders = screen.get();
        idle();
        TabLayout tabs = orders.findViewById(R.id.tab_layout);
        assertEquals("体验试驾", tabs.getTabAt(0).getText().toString());
        assertEquals("0", backend.received("testdrive/order/getOrderList.ashx").get(0).str("driveType"));
        // The first tab's list is a TestDriveDeepOrderListFragment; the same fragment class serves
        // the experience tab.
        Fragment experience = orders.getSupportFragmentManager().getFragments().get(0);
        assertTrue(experience instanceof TestDriveDeepOrderListFragment);
        RecyclerView list = experience.getView().findViewById(R.id.recyclerView);
        // A fixed prefix is removed from the car type text, so that only the model name is
        // compared.
        assertEquals("SUV55 PLUS", ((TextView) row(list, 0).findViewById(R.id.tvTestDriveCarType)).getText().toString().replace("晨风", ""));
        row(list, 0).performClick();

        TestDriveOrderDetailActivity detail = Robolectric.buildActivity(TestDriveOrderDetailActivity.class,
                shadowOf(orders).getNextStartedActivity()).setup().get();
        idle();
        assertEquals("已预约", ((TextView) detail.findViewById(R.id.tvTestDriveOrderState)).getText().toString());
        assertEquals("沙坪坝4S店", ((TextView) detail.findViewById(R.id.tvTestDriveStore)).getText().toString());
        detail.findViewById(R.id.btnSubmit).performClick();
        // Cancelling waits for the confirm dialog, and agreeing sends the cancel.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAgree).performClick();
        idle();

        assertEquals("订单取消成功", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
        // The backend marks the cancelled order with status 3.
        assertEquals(3, order.get("status").getAsInt());
        screen.destroy();
    }

    @Test
    public void finishedDriveIsEvaluatedWithARatingATagAndWords() {
        TestSession.signInVerified(backend, "13800008888");
        JsonObject order = bookExperience();
        // With 2 the order is in the state the detail labels "待评价".
        DeepOrders.storeSets(backend, order, 2);

        TestDriveOrderDetailActivity detail = Robolectric.buildActivity(TestDriveOrderDetailActivity.class,
                TestDriveOrderDetailActivity.createIntentForId(order.get("id").getAsLong())).setup().get();
        idle();
        assertEquals("待评价", ((TextView) detail.findViewById(R.id.tvTestDriveOrderState)).getText().toString());
        detail.findViewById(R.id.btnSubmit).performClick();
        TestDriveOrderEvaluateActivity evaluate = Robolectric.buildActivity(TestDriveOrderEvaluateActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        idle();

        FlowRadioGroup tags = evaluate.findViewById(R.id.flowRgTestDriveOrderEvaluate);
        assertEquals(3, tags.getChildCount());
        assertEquals("订单评价", ((TextView) evaluate.findViewById(R.id.tvTestDriveTopEvaluateTip)).getText().toString());
        // Submit starts disabled and is enabled by the time a rating, a tag and words are all
        // given.
        assertFalse(evaluate.findViewById(R.id.btnSubmit).isEnabled());
        ((RatingBar) evaluate.findViewById(R.id.rbTestOrderEvaluate)).setRating(4);
        tags.getChildAt(1).performClick();
        ((EditText) evaluate.findViewById(R.id.etTestDriveEvaluate)).setText("顾问讲解很细致");
        // The tags are checkboxes, so a click toggles this one on.
        assertTrue(((CheckBox) tags.getChildAt(1)).isChecked());
        assertTrue(evaluate.findViewById(R.id.btnSubmit).isEnabled());
        evaluate.findViewById(R.id.btnSubmit).performClick();
        idle();

        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // The tag at index 1 is sent as "42", and the level is the rating of 4.
        assertEquals("42", backend.received("testdrive/savereview.ashx").get(0).str("tags"));
        assertEquals("4", backend.received("testdrive/savereview.ashx").get(0).str("level"));
        // The review flag on the order is set, so opening the evaluation again shows the saved
        // review under "您的评价" rather than a new form.
        assertEquals(1, order.get("isreview").getAsInt());

        TestDriveOrderEvaluateActivity again = Robolectric.buildActivity(TestDriveOrderEvaluateActivity.class,
                TestDriveOrderEvaluateActivity.newIntent(order.get("id").getAsLong())).setup().get();
        idle();
        assertEquals("您的评价", ((TextView) again.findViewById(R.id.tvTestDriveTopEvaluateTip)).getText().toString());
        assertEquals("顾问讲解很细致", ((TextView) again.findViewById(R.id.tvEvaluateContent)).getText().toString());
    }

    @Test
    public void returnedDeepDriveIsSettledFromTheBalance() {
        JsonObject member = TestSession.signInVerified(backend, "13800009999");
        // The balance is put on the member, and loadMemberInfo is called before any screen opens,
        // so the pay screen sees it.
        member.addProperty("canUseMoney", 1000.0);
        TestSession.loadMemberInfo();
        JsonObject order = DeepOrders.book(backend);
        // With 4 the order is in the state the detail labels "待结算".
        DeepOrders.storeSets(backend, order, 4);

        TestDriveDeepOrderDetailActivity detail = Robolectric.buildActivity(TestDriveDeepOrderDetailActivity.class,
                TestDriveDeepOrderDetailActivity.newIntentWithId(order.get("id").getAsLong())).setup().get();
        idle();
        assertEquals("待结算", ((TextView) detail.findViewById(R.id.tvTestDriveOrderState)).getText().toString());
        assertEquals("支付费用 438.0元", ((TextView) detail.findViewById(R.id.btnSubmit)).getText().toString());
        detail.findViewById(R.id.btnSubmit).performClick();
        TestDriveRechargeOrOrderPayActivity pay = Robolectric.buildActivity(TestDriveRechargeOrOrderPayActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        idle();
        assertEquals("438.0元", ((TextView) pay.findViewById(R.id.tvNeedRecharge)).getText().toString());
        // A balance of 1000 covers the 438 fee, so paying from the balance is preselected.
        assertTrue(((CheckBox) pay.findViewById(R.id.cbLeftMoney)).isChecked());
        pay.findViewById(R.id.btnSubmit).performClick();
        idle();

        assertEquals("订单支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, order.get("status").getAsInt());
        // The fee is taken from the balance: 1000 - 438 = 562. The order moves to status 2.
        assertEquals(562.0, member.get("canUseMoney").getAsDouble(), 0);
    }
}
