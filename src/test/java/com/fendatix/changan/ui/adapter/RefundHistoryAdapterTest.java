/*
 * Binds two refund records, parsed with Gson from a JSON literal, into a RefundHistoryAdapter
 * inside a RecyclerView on a bare activity, then inspects the bound rows. Row 0 has status 0 and
 * must show its status in red with only the applied amount. Row 1 has status 2 and must show the
 * returned allAmount in grey. Its small detail toggle opens a large panel listing each channel's
 * amount, and a tap on that panel closes it again. The list is measured and laid out before each
 * test so that the view holders exist.
 */
package com.fendatix.changan.ui.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fendatix.changan.R;
import com.fendatix.changan.bean.RefundHistoryBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * The rows of the refund history: a refund still waiting is red and shows only what was asked;
 * a refunded one shows what came back and opens to the amount of each channel.
 */
@RunWith(RobolectricTestRunner.class)
public class RefundHistoryAdapterTest {

    /**
     * Position 0 is a pending refund with no details. Position 1 asked for 300 and got 290 back,
     * split 190 and 100 across two channels, so the detail text must hold one line per channel in
     * array order.
     */
    private static final String REFUNDS = "["
            + "{\"refundId\":2,\"addTime\":\"2019-05-03 10:00:00\",\"amount\":\"200\",\"allAmount\":\"200\","
            + "\"status\":0,\"statusStr\":\"待审核\",\"details\":[]},"
            + "{\"refundId\":1,\"addTime\":\"2019-04-01 09:00:00\",\"amount\":\"300\",\"allAmount\":\"290\","
            + "\"status\":2,\"statusStr\":\"已退款\",\"details\":[{\"amount\":\"190\",\"ReturnTypeStr\":\"支付宝\"},"
            + "{\"amount\":\"100\",\"ReturnTypeStr\":\"微信\"}]}]";

    /**
     * Rebuilt and laid out by showRefunds before every test; row() reads its holders.
     */
    private RecyclerView list;

    @Before
    public void showRefunds() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        List<RefundHistoryBean> refunds = new Gson().fromJson(REFUNDS, new TypeToken<List<RefundHistoryBean>>() {
        }.getType());
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new RefundHistoryAdapter(activity, refunds, R.layout.item_refund_history));
        // Setting the content view alone does not lay the list out, and without the explicit
        // measure and layout below findViewHolderForAdapterPosition would find no holder.
        activity.setContentView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    private View row(int position) {
        // Returns the bound row for a laid-out position; a position that was not laid out has no
        // holder, and this call would fail.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void waitingRefundIsRedAndShowsOnlyTheAskedAmount() {
        View waiting = row(0);

        TextView status = waiting.findViewById(R.id.tvRefundStatus);
        assertEquals("待审核", status.getText().toString());
        assertEquals(Color.parseColor("#FF5253"), status.getCurrentTextColor());
        // The applied amount string is shown with the ￥ sign in front: "200" becomes "￥200".
        assertEquals("￥200", ((TextView) waiting.findViewById(R.id.tvApplyMoney)).getText().toString());
        // A pending refund hides both the real amount and the detail toggle.
        assertEquals(View.GONE, waiting.findViewById(R.id.tvRealMoney).getVisibility());
        assertEquals(View.GONE, waiting.findViewById(R.id.tvSmallRefundDetail).getVisibility());
    }

    @Test
    public void refundedRowOpensToEachChannelAndClosesAgain() {
        View refunded = row(1);
        // A refunded row shows allAmount rather than amount: 290, not 300.
        assertEquals("￥290", ((TextView) refunded.findViewById(R.id.tvRealMoney)).getText().toString());
        assertEquals(Color.parseColor("#999999"),
                ((TextView) refunded.findViewById(R.id.tvRefundStatus)).getCurrentTextColor());

        refunded.findViewById(R.id.tvSmallRefundDetail).performClick();
        assertEquals(View.VISIBLE, refunded.findViewById(R.id.linearLargeRefundDetail).getVisibility());
        // Each channel renders as its name, a full-width colon, ￥ and the amount. A newline
        // follows every line, the last one included.
        assertEquals("支付宝：￥190\n微信：￥100\n",
                ((TextView) refunded.findViewById(R.id.tvRefundDetail)).getText().toString());

        // Tapping the open panel collapses it and brings the small toggle back.
        refunded.findViewById(R.id.linearLargeRefundDetail).performClick();
        assertEquals(View.GONE, refunded.findViewById(R.id.linearLargeRefundDetail).getVisibility());
        assertEquals(View.VISIBLE, refunded.findViewById(R.id.tvSmallRefundDetail).getVisibility());
    }
}
