/*
 * Robolectric tests sign a member in against the backend rule, open the order list screen, and
 * inspect the RecyclerView on one page of its ViewPager through the list method. Tests that tap a
 * row read the intent the screen started with getNextStartedActivity, then check its target class
 * and its id extra. The last test replaces IntelligentSwitchManager's cached switch by reflection
 * and fetches it again, checking that the open screen finishes. Each test signs out afterward.
 */
package com.fendatix.changan.ui.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.TestSession;
import com.fendatix.changan.api.RentOrderApi;
import com.fendatix.changan.bean.IntelligentSwitchBean;
import com.fendatix.changan.support.IntelligentSwitchManager;
import com.fendatix.changan.ui.activity.longshortrent.LongRentOrderDetailActivity;
import com.fendatix.changan.ui.activity.longshortrent.RentOrders;
import com.fendatix.changan.ui.activity.testdrive.DeepOrders;
import com.fendatix.changan.ui.activity.testdrive.TestDriveDeepOrderDetailActivity;
import com.fendatix.changan.ui.activity.instant.InstantOrderDetailActivity;
import com.fendatix.changan.ui.activity.instant.InstantOrderPayActivity;
import com.fendatix.changan.ui.adapter.OrderPagerAdapter;
import com.fendatix.common.api.ManagerFactory;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

/**
 * My orders: the open orders' tab asks for list 1, the finished orders' tab for list 3 and shows
 * the member's finished and cancelled rides with their state. A ride tapped opens the screen of
 * its state: one to pay its pay screen, a cancelled one its detail. The member's long-rent orders
 * and test drives are listed beside the rides, each opening its own detail.
 */
@RunWith(RobolectricTestRunner.class)
public class AllOrderActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @After
    public void signOut() {
        // Signing out after each test keeps one test's member from being signed in when the next
        // test starts.
        TestSession.signOut();
    }

    @Test
    public void finishedOrdersTabListsTheFinishedRides() {
        // No rows are added here, so the finished and cancelled rides asserted below come from the
        // backend's data for this member.
        TestSession.signIn(backend, "13800000035");

        AllOrderActivity activity = Robolectric.buildActivity(AllOrderActivity.class,
                AllOrderActivity.getStartIntent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The completed-orders tab moves the pager to page 1, which sends the type 3 list request.
        activity.findViewById(R.id.rbCompletedOrder).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager pager = (ViewPager) activity.findViewById(R.id.view_pager);
        assertEquals(1, pager.getCurrentItem());
        // The received list also holds the open tab's request, so anyMatch looks for the type 3
        // request wherever it falls.
        assertTrue(backend.received("carshare/order/orderlist/byplatform").stream().anyMatch(r -> "3".equals(r.str("type"))));
        RecyclerView list = list(pager, 1);
        // The expected order is finished at row 0 and cancelled at row 1; the next test relies on
        // this row order.
        assertEquals("已完成", ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tvOrderState)).getText().toString());
        assertEquals("已取消", ((TextView) list.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.tvOrderState)).getText().toString());
    }

    @Test
    public void aRideTappedOpensTheScreenOfItsState() {
        TestSession.signIn(backend, "13800000036");
        AllOrderActivity activity = Robolectric.buildActivity(AllOrderActivity.class,
                AllOrderActivity.getStartIntent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.view_pager);

        // Row 0 of the open orders is expected to be a ride still to be paid, which opens the pay
        // screen for order 9003.
        list(pager, 0).findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(InstantOrderPayActivity.class.getName(), pay.getComponent().getClassName());
        // getLongExtra defaults to 0, so a missing extra fails the check instead of passing it.
        assertEquals(9003, pay.getLongExtra("instantOrderId", 0));

        activity.findViewById(R.id.rbCompletedOrder).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Row 1 of the finished page is the cancelled ride, which opens its detail screen rather
        // than the pay screen.
        list(pager, 1).findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(InstantOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(9002, detail.getLongExtra("instantOrderId", 0));
    }

    @Test
    public void openOrdersTabListsLongRentsAndTestDrives() {
        String token = TestSession.signInToken(backend, "13800000037");
        long rent = RentOrders.place(ManagerFactory.getFactory().getManager(RentOrderApi.class), token,
                1, 301, "2027-06-01 10:00:00", "2027-08-30 10:00:00", 90, 1, 15000);
        // book returns the booked test drive's row; its id is compared with the detail intent's
        // extra below.
        long drive = DeepOrders.book(backend).get("id").getAsLong();

        AllOrderActivity activity = Robolectric.buildActivity(AllOrderActivity.class,
                AllOrderActivity.getStartIntent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = list((ViewPager) activity.findViewById(R.id.view_pager), 0);

        // Row 0 is left aside: the long rent is expected at row 1 and the test drive at row 2.
        View rentRow = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("长租", ((TextView) rentRow.findViewById(R.id.tvOrderType)).getText().toString());
        assertEquals("已预约", ((TextView) rentRow.findViewById(R.id.tvOrderState)).getText().toString());
        View driveRow = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("试驾", ((TextView) driveRow.findViewById(R.id.tvOrderType)).getText().toString());
        rentRow.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent it returns, so each click is checked against
        // its own intent.
        Intent rentDetail = shadowOf(activity).getNextStartedActivity();
        assertEquals(LongRentOrderDetailActivity.class.getName(), rentDetail.getComponent().getClassName());
        assertEquals(rent, rentDetail.getLongExtra("longRentOrderId", 0));
        driveRow.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent driveDetail = shadowOf(activity).getNextStartedActivity();
        assertEquals(TestDriveDeepOrderDetailActivity.class.getName(), driveDetail.getComponent().getClassName());
        assertEquals(drive, driveDetail.getLongExtra("testDriveId", 0));
    }

    @Test
    public void aSwitchChangeClosesTheOpenOrdersScreenNotOnlyOneLeftBefore() throws Exception {
        TestSession.signIn(backend, "13800000038");
        // An earlier order screen is opened and destroyed first. The assertion then checks that
        // the switch change closes the screen open now, not only the one opened before.
        ActivityController<AllOrderActivity> left = Robolectric.buildActivity(AllOrderActivity.class,
                AllOrderActivity.getStartIntent()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        left.destroy();
        AllOrderActivity activity = Robolectric.buildActivity(AllOrderActivity.class,
                AllOrderActivity.getStartIntent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // the cached switch is off, the backend's is on
        Field cached = IntelligentSwitchManager.class.getDeclaredField("switchBean");
        // The field is private, so it is made accessible before it is written.
        cached.setAccessible(true);
        // A new IntelligentSwitchBean is put in as the cached value, so the fetched switch differs
        // from it.
        cached.set(IntelligentSwitchManager.getInstance(), new IntelligentSwitchBean());
        IntelligentSwitchManager.getInstance().fetchSwitchBean();
        // The idle lets the backend's answer arrive and the switch change reach the open screen.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
    }

    /**
     * getItem returns the page's fragment, and getView gives its root view. The RecyclerView is
     * measured and laid out at exactly 1080 by 1920 because, without layout, it has no child views
     * and findViewHolderForAdapterPosition returns null for every row.
     */
    private static RecyclerView list(ViewPager pager, int page) {
        View view = ((OrderPagerAdapter) pager.getAdapter()).getItem(page).getView();
        RecyclerView list = (RecyclerView) view.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }
}
