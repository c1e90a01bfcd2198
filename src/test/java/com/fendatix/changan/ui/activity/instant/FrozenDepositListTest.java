/*
 * Places an order as a verified member, then walks from the wallet screen to its frozen-deposit
 * list and reads the first row of that list. Each screen is built by Robolectric from the intent
 * the previous one started. The main looper is idled after each step so that queued work has run
 * before anything is read or clicked.
 */
package com.fendatix.changan.ui.activity.instant;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.TestSession;
import com.fendatix.changan.ui.activity.order.FreezeListActivity;
import com.fendatix.changan.ui.activity.usermoney.UserMoneyCouponRedPacketsActivity1;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The deposit an order froze, in the wallet's frozen deposits, kept frozen while the order is open. */
@RunWith(RobolectricTestRunner.class)
public class FrozenDepositListTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    @After
    public void signOut() {
        TestSession.signOut();
    }

    @Test
    public void theDepositFrozenForAnOpenOrderIsListedWithWhyItStaysFrozen() {
        TestSession.signInVerified(backend, "13800000058");
        PlaceOrderActivity order = OrderingMember.openOrder(1, "{carId:1002,carno:'渝A23456',pklId:101,lat:29.557,lon:106.577}");
        order.findViewById(R.id.btn_commit).performClick();
        // Idling here runs the order placement queued on the main looper before the wallet is
        // opened.
        shadowOf(getMainLooper()).idle();

        UserMoneyCouponRedPacketsActivity1 wallet = Robolectric.buildActivity(UserMoneyCouponRedPacketsActivity1.class,
                UserMoneyCouponRedPacketsActivity1.newIntent()).setup().get();
        shadowOf(getMainLooper()).idle();
        wallet.findViewById(R.id.tvCouponDetail).performClick();
        // The frozen list is built from the intent that the wallet's detail tap started, so the
        // test follows the route a member takes.
        FreezeListActivity frozen = Robolectric.buildActivity(FreezeListActivity.class,
                shadowOf(wallet).getNextStartedActivity()).setup().get();
        shadowOf(getMainLooper()).idle();

        RecyclerView list = (RecyclerView) frozen.findViewById(R.id.recycler);
        // RecyclerView binds its rows only during layout, so the list is measured exactly at 1080
        // by 1920 and laid out first; without this, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View carShare = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("500.00", ((TextView) carShare.findViewById(R.id.tv_freeze_cash)).getText().toString());
        assertEquals("您有未完成的订单，押金暂不能解冻", ((TextView) carShare.findViewById(R.id.tv_tips)).getText().toString());
    }
}
