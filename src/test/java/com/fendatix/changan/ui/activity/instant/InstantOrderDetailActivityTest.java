/*
 * Drives InstantOrderDetailActivity against orders held by the in-process backend, checking fees,
 * which blocks are shown or hidden, and what the backend stores. Most tests go through open, which
 * signs in and builds the screen for an order in modeOne. The relay test adds its own order row
 * and builds the screen in modeSix. row reads one cell from any RecyclerView on a screen and is
 * shared with the pay tests. The main looper is idled after each click so that replies and the UI
 * updates they cause have run before any assertion.
 */
package com.fendatix.changan.ui.activity.instant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.TestSession;
import com.fendatix.changan.api.AppConstants;
import com.fendatix.changan.ui.activity.order.MulctListActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A ride's detail, as the order list opens it. A finished ride shows its fees as the backend
 * computes them from the ride, folded by tapping the total; its fine opens the list of its
 * deductions. It takes an evaluation: four stars show the labels of four stars, one is picked, a
 * comment typed and the evaluation sent; the order is evaluated, the screen closes and the detail
 * then offers no second evaluation. A cancelled ride says so, has no fees to show and cannot be
 * evaluated. A relay order's detail (as a violation of it opens it) shows its fees alike.
 */
@RunWith(RobolectricTestRunner.class)
public class InstantOrderDetailActivityTest {
    /**
     * JUnit makes a new test object for every method, so each test gets its own rule instance,
     * whose state tables and received-request log the tests read.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    @After
    public void signOut() {
        TestSession.signOut();
    }

    /**
     * Signs in with the given mobile and builds the screen through its createIntent factory; one
     * idle lets the order load reach the views before the caller reads them.
     */
    private InstantOrderDetailActivity open(String mobile, long orderId) {
        TestSession.signIn(backend, mobile);
        InstantOrderDetailActivity activity = Robolectric.buildActivity(InstantOrderDetailActivity.class,
                InstantOrderDetailActivity.createIntent(orderId, AppConstants.modeOne)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The text of the view {@code id} in row {@code position} of the list {@code listId}. */
    static String row(android.app.Activity activity, int listId, int position, int id) {
        RecyclerView list = (RecyclerView) activity.findViewById(listId);
        // Rows are bound only when the RecyclerView lays out, so the list is measured exactly at
        // 1080 by 1920 and laid out before a holder is requested. A position past the rows that
        // fit, or past the adapter's count, gives a null holder and a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void aFinishedRideShowsItsFeesFoldedByTheTotal() {
        InstantOrderDetailActivity activity = open("13800000040", 9001);

        // 30 minutes at 0.3, 12 km at 0.9 and two deductions of 30 and 12.5
        assertEquals("¥62.3", ((TextView) activity.findViewById(R.id.tvInstantOrderAllFee)).getText().toString());
        // Rows come in the order time fee, mileage fee, deductions. 30 × 0.3 = 9 is row 0, 12 ×
        // 0.9 = 10.8 is row 1, and 30 + 12.5 = 42.5 is row 2. Their sum, 9 + 10.8 + 42.5 = 62.3,
        // is the total checked above.
        assertEquals("时长费", row(activity, R.id.rvInstantDetailFeeDetail, 0, R.id.tvInstantOrderDetailFeeTitle));
        assertEquals("30分钟", row(activity, R.id.rvInstantDetailFeeDetail, 0, R.id.tvInstantOrderDetailFeeTxt));
        assertEquals("10.8元", row(activity, R.id.rvInstantDetailFeeDetail, 1, R.id.tvInstantOrderDetailFeeMoney));
        assertEquals("42.5元", row(activity, R.id.rvInstantDetailFeeDetail, 2, R.id.tvInstantOrderDetailFeeMoney));
        assertEquals("立即评价", ((TextView) activity.findViewById(R.id.btnSure)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.linearForOrderNotComplete).getVisibility());

        RecyclerView fees = (RecyclerView) activity.findViewById(R.id.rvInstantDetailFeeDetail);
        // The title of row 2, the deductions row, starts MulctListActivity with the order id as
        // the long extra orderId. getNextStartedActivity consumes that intent.
        fees.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tvInstantOrderDetailFeeTitle).performClick();
        Intent deductions = shadowOf(activity).getNextStartedActivity();
        assertEquals(MulctListActivity.class.getName(), deductions.getComponent().getClassName());
        assertEquals(9001, deductions.getLongExtra("orderId", 0));

        // Tapping the total hides the fee list; the idle lets any update posted by the click run
        // before visibility is read.
        activity.findViewById(R.id.tvInstantOrderAllFee).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.rvInstantDetailFeeDetail).getVisibility());
    }

    @Test
    public void aRelayOrderAsAViolationOpensItShowsItsFees() {
        // The relay order goes straight into the orders table under the signed-in member's id, so
        // the backend serves it as this member's order; it is opened with modeSix instead of
        // modeOne.
        JsonObject member = TestSession.signIn(backend, "13800000302");
        JsonObject order = new JsonObject();
        order.addProperty("orderId", 7401);
        order.add("memberId", member.get("memberId"));
        order.addProperty("orderNo", "JL7401");
        order.addProperty("orderType", 6);
        order.addProperty("type", 1);
        order.addProperty("status", 5);
        order.addProperty("modelId", 1);
        order.addProperty("minutes", 10);
        order.addProperty("mileage", 5);
        order.addProperty("takeTime", "12月01日 09:12");
        order.addProperty("rettime", "12月01日 09:22");
        backend.state().table("orders").add(order);

        InstantOrderDetailActivity activity = Robolectric.buildActivity(InstantOrderDetailActivity.class,
                InstantOrderDetailActivity.createIntent(7401, AppConstants.modeSix)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // 10 minutes at 0.3 and 5 km at 0.9
        assertEquals("7401", backend.received("relay/v2/getRelayOrderInfoById").get(0).str("orderId"));
        // 10 × 0.3 = 3 plus 5 × 0.9 = 4.5 gives 7.5. The request check above shows that modeSix
        // loads through the relay endpoint with the order id sent as a string.
        assertEquals("¥7.5", ((TextView) activity.findViewById(R.id.tvInstantOrderAllFee)).getText().toString());
    }

    @Test
    public void aCancelledRideSaysSoAndShowsNoFees() {
        InstantOrderDetailActivity activity = open("13800000041", 9002);

        // For this member, order 9002 is cancelled. The not-complete block shows its tip, and the
        // fee block, the evaluate button and tvPay are all hidden.
        assertEquals("订单已取消", ((TextView) activity.findViewById(R.id.tvNotHandleTip)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linearForOrderNotComplete).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.linearInstantOrderFee).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.btnSure).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tvPay).getVisibility());

        // its comment form still shows; the backend refuses an evaluation of it
        activity.findViewById(R.id.rvStar1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btnSureComment).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The refusal arrives as a toast, and no order row gains an evaluation field.
        assertEquals("订单未完成，不能评价", ShadowToast.getTextOfLatestToast());
        assertFalse(backend.state().table("orders").stream().anyMatch(o -> o.has("evaluation")));
    }

    @Test
    public void aFinishedRideIsEvaluated() {
        InstantOrderDetailActivity activity = open("13800000038", 9001);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llCommont).getVisibility());

        // Four stars loads that count's labels, two of them. getView builds a row for position 1
        // whose click selects that label, and it is stored as label "2".
        activity.findViewById(R.id.rvStar4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        GridView labels = (GridView) activity.findViewById(R.id.gv_label);
        assertEquals(2, labels.getAdapter().getCount());
        labels.getAdapter().getView(1, null, labels).performClick();
        ((EditText) activity.findViewById(R.id.et_content)).setText("车很新");
        activity.findViewById(R.id.btnSureComment).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The stored row is found by scanning the orders table for 9001; if none matched, order
        // stays null and the next line throws.
        JsonObject order = null;
        for (JsonObject o : backend.state().table("orders")) {
            if (o.get("orderId").getAsLong() == 9001) {
                order = o;
            }
        }
        JsonObject evaluation = order.getAsJsonObject("evaluation");
        assertEquals(4, evaluation.get("degree").getAsInt());
        assertEquals("车很新", evaluation.get("comment").getAsString());
        assertEquals("2", evaluation.get("label").getAsString());
        assertTrue(order.get("isEvaluate").getAsBoolean());
        // After a successful send the screen finishes itself.
        assertTrue(activity.isFinishing());

        // A fresh screen for the same order reads the stored evaluation: its button says it is
        // already evaluated and the comment form is hidden.
        InstantOrderDetailActivity again = Robolectric.buildActivity(InstantOrderDetailActivity.class,
                InstantOrderDetailActivity.createIntent(9001, AppConstants.modeOne)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("您已评价", ((TextView) again.findViewById(R.id.btnSure)).getText().toString());
        assertEquals(View.GONE, again.findViewById(R.id.llCommont).getVisibility());
    }
}
