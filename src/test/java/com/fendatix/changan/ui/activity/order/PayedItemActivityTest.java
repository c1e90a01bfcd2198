/*
 * Drives the items-to-pay screen under Robolectric and checks it against the requests the backend
 * rule received and the orders it keeps. The three public static helpers are the building blocks:
 * openItemsToPay builds the screen and runs its queued main-thread work, firstItem lays out the
 * first page's list so that its row exists, and payWithUnionPay plays the two screens a payment
 * passes through. Each test signs in before it opens the screen. The @After method sets
 * PayActivity's answer back to cancel and signs out.
 */
package com.fendatix.changan.ui.activity.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.TestSession;
import com.fendatix.changan.bean.PayItemBean;
import com.fendatix.changan.ui.adapter.OrderPagerAdapter;
import com.fendatix.changan.ui.fragment.PayItemFragment;
import com.fendatix.common.adapter.internal.SuperViewHolder;
import com.fendatix.common.widget.loadmore.RxRecyclerView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.unionpay.uppay.PayActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Items still to pay, as the user centre opens them: an order's item to pay is listed with its
 * amount, paid with the channel chosen (UnionPay, made to answer paid by the test) and is paid.
 */
@RunWith(RobolectricTestRunner.class)
public class PayedItemActivityTest {
    /**
     * JUnit runs each test inside this rule; the tests read what it received through
     * received(path) and what it keeps through state().
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    @After
    public void reset() {
        // The answer is set through a static call, so it outlives the test that set it; resetting
        // it here keeps a success from one test from paying in the next.
        PayActivity.setPayResultForTest("cancel");
        TestSession.signOut();
    }

    @Test
    public void anItemToPayIsPaid() {
        TestSession.signIn(backend, "13800000040");
        // Set before the screen opens, so UnionPay already answers paid when payWithUnionPay
        // reaches its screen.
        PayActivity.setPayResultForTest("success");

        PayedItemActivity activity = openItemsToPay();
        View row = firstItem(activity);
        // The first row shows the waiting item the backend holds for this member: its title, and
        // its amount followed by 元.
        assertEquals("违章代办费", ((TextView) row.findViewById(R.id.tvPayedTitle)).getText().toString());
        assertEquals("50.0元", ((TextView) row.findViewById(R.id.tvTotalPayedAmount)).getText().toString());

        payWithUnionPay(activity, row);
        // Only the first create request is checked; its extendData must be 7001.
        assertEquals("7001", backend.received("carshare/pay/create").get(0).str("extendData"));

        // One verify request follows the paid answer. The loop then finds order 9001 in the
        // backend's orders table and requires payState 2 on its first waiting pay; other orders
        // are not checked.
        assertEquals(1, backend.received("carshare/pay/verify").size());
        for (JsonObject order : backend.state().table("orders")) {
            if (order.get("orderId").getAsLong() == 9001) {
                assertEquals(2, order.getAsJsonArray("waitPays").get(0).getAsJsonObject().get("payState").getAsInt());
            }
        }
    }

    @Test
    public void aRecycledRowShowsNoDetailOfTheItemBoundBefore() {
        TestSession.signIn(backend, "13800000040");
        PayedItemActivity activity = openItemsToPay();
        View row = firstItem(activity);
        ViewGroup details = (ViewGroup) row.findViewById(R.id.rgPayItemDetail);
        // The first bind gives the row one detail child, so the later check of 0 shows a real
        // change.
        assertEquals(1, details.getChildCount());

        // the row's holder is bound again, as when it is recycled, to an item without details
        RxRecyclerView list = (RxRecyclerView) row.getParent();
        // Built from JSON with no detail entries, so binding it must leave the detail group empty.
        PayItemBean bare = new Gson().fromJson("{\"title\": \"停车费\", \"amount\": 5.0, \"payState\": 1}", PayItemBean.class);
        ((PayItemFragment.PayedItemAdapter) list.getIAdapter()).onBind(
                (SuperViewHolder) list.findViewHolderForAdapterPosition(0), 0, 0, bare);

        assertEquals("停车费", ((TextView) row.findViewById(R.id.tvPayedTitle)).getText().toString());
        // The same details group taken before the rebind is counted, since the holder keeps its
        // views when it is bound again.
        assertEquals(0, details.getChildCount());
    }

    /** The items still to pay, opened as the user centre opens them. */
    public static PayedItemActivity openItemsToPay() {
        // setup() runs the activity through create, start and resume; idling the main looper then
        // runs the tasks posted to it, so loaded data is in the views before the helper returns.
        PayedItemActivity activity = Robolectric.buildActivity(PayedItemActivity.class,
                PayedItemActivity.createIntent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The first row of the list of items still to pay, laid out. */
    public static View firstItem(PayedItemActivity activity) {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.view_pager);
        // The pager's first page is the items-to-pay list, and its fragment view must already
        // exist, which openItemsToPay brings about.
        RecyclerView list = (RecyclerView) ((OrderPagerAdapter) pager.getAdapter()).getItem(0).getView()
                .findViewById(R.id.recyclerView);
        // A RecyclerView creates and binds no row holders until it is measured and laid out;
        // without these steps findViewHolderForAdapterPosition(0) returns null. 1080 by 1920 is a
        // phone-sized screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    /** Pays the row's item with UnionPay chosen; UnionPay answers as the test set it. */
    public static void payWithUnionPay(PayedItemActivity activity, View row) {
        // Tapping pay starts the channel chooser; its result is fed back as RESULT_OK with
        // bankType 3, the choice that makes UnionPay the channel here.
        row.findViewById(R.id.tvGoPayWaitPayItem).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra("bankType", 3));
        shadowOf(Looper.getMainLooper()).idle();
        // After the idle the screen has started the bank intent. PayActivity is built from it so
        // that it sets its result to the answer given to setPayResultForTest, and that result is
        // returned to the item screen; the last idle lets the verify step run.
        Intent bank = shadowOf(activity).getNextStartedActivity();
        PayActivity bankScreen = Robolectric.buildActivity(PayActivity.class, bank).setup().get();
        shadowOf(activity).receiveResult(bank, Activity.RESULT_OK, shadowOf(bankScreen).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
