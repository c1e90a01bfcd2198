/*
 * Adds an order for a verified member straight into the backend's orders table and then opens
 * HomeActivity. It checks that the instant tab's tip list shows one tip for that order, and that
 * clicking the tip starts InstantOrderBookingPayActivity with the order id. The member and the
 * order are set up before home opens, so home's first requests already see both.
 */
package com.fendatix.changan.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.TestSession;
import com.fendatix.changan.ui.activity.instant.InstantOrderBookingPayActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home screen's tips: a member's open order shows as a tip that opens the order's next screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeTipTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    @After
    public void signOut() {
        TestSession.signOut();
    }

    @Test
    public void aBookingFeeToPayShowsAsATipThatOpensItsPayScreen() throws Exception {
        JsonObject member = TestSession.signInVerified(backend, "13800000291");
        JsonObject order = new JsonObject();
        order.addProperty("orderId", 5201);
        // The member id ties the order to the signed-in member; the JsonElement is reused as it
        // is.
        order.add("memberId", member.get("memberId"));
        order.addProperty("type", 1);
        order.addProperty("status", 14);
        // The order is added before home opens, so the tips home loads already include it.
        backend.state().table("orders").add(order);

        HomeActivity home = (HomeActivity) StartSteps.follow(HomeActivity.createIntent());
        RecyclerView tips = (RecyclerView) home.getSupportFragmentManager().findFragmentByTag("jixing").getView()
                .findViewById(R.id.recyclerView);
        StartSteps.waitUntil(() -> tips.getVisibility() == View.VISIBLE);
        // Measuring and laying out the list at a phone's size makes it create its row views, so
        // that findViewHolderForAdapterPosition(0) returns a holder.
        tips.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        tips.layout(0, 0, 1080, 1920);
        assertEquals(1, tips.getAdapter().getItemCount());
        View tip = tips.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("您有一笔预订费用待支付", ((TextView) tip.findViewById(R.id.tvSomeNeedPayMessageTxt)).getText().toString());

        tip.findViewById(R.id.linearSomeImportMessage).performClick();
        Intent pay = StartSteps.nextScreen(home);
        assertEquals(InstantOrderBookingPayActivity.class.getName(), pay.getComponent().getClassName());
        // The 5201 put in the table comes back as a long extra; a missing extra would read as the
        // 0 default.
        assertEquals(5201, pay.getLongExtra("instantOrderId", 0));
    }
}
