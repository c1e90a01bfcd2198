/*
 * Places an unpaid order through RentOrderApi with a signed-in token, then opens the order detail
 * activity on its id. It checks the shown code, state and stores before cancelling from the title
 * bar. Cancelling goes through a dialog whose btnDisagree button is the one that goes on to cancel
 * here. The looper is idled after that tap so the cancel answer updates the toast and the state
 * label. findByText walks the title view's tree because the cancel entry is found by its text, not
 * by an id.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.TestSession;
import com.fendatix.changan.api.RentOrderApi;
import com.fendatix.common.api.ManagerFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

/**
 * A placed, unpaid order's detail as the order list opens it: its code, state and stores, and its
 * cancelling from the title, after which the backend holds it cancelled and the page shows so.
 */
@RunWith(RobolectricTestRunner.class)
public class LongRentOrderDetailActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void unpaidOrderShowsAndCancels() {
        // The same token goes into the order request, so the order is created for this signed-in
        // user.
        String token = TestSession.signInToken(backend, "13800000012");
        HashMap<String, Object> order = new HashMap<>();
        order.put("access_token", token);
        order.put("modelsId", 1);
        order.put("takeStore", 301);
        order.put("returnStore", 302);
        order.put("takeTime", "2027-01-05 10:00:00");
        order.put("returnTime", "2027-04-05 10:00:00");
        // No payment follows the order, so it stays in the booked, unpaid state that the status
        // label is checked for.
        order.put("rentDays", 90);
        order.put("paymentCycleType", 1);
        order.put("totalAmount", 15000);
        // The detail intent carries only this id, so the fields checked below come from the page's
        // own request for the order.
        long orderId = ManagerFactory.getFactory().getManager(RentOrderApi.class).createOrder(order)
                .toBlocking().single().getData().get("longRentOrderId");

        LongRentOrderDetailActivity activity = Robolectric.buildActivity(LongRentOrderDetailActivity.class,
                LongRentOrderDetailActivity.newIntent(orderId)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The code shown is the id with an LR prefix, so the expected text follows whatever id the
        // backend hands out.
        assertEquals("订单号:LR" + orderId, text(activity, R.id.tvLongOrderId));
        assertEquals("已预约", text(activity, R.id.tvLongOrderStatus));
        assertEquals("重庆北站门店", text(activity, R.id.tvTakeLongRentStore));
        assertEquals("江北机场门店", text(activity, R.id.tvReturnLongRentStore));

        findByText(activity.titleView, "取消订单").performClick();
        // getLatestDialog returns the last dialog shown, so no other dialog may open between the
        // title tap and this line.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDisagree).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("订单取消成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已取消", text(activity, R.id.tvLongOrderStatus));
        assertEquals(String.valueOf(orderId), backend.received("order/cancelOrder").get(0).str("orderId"));
    }

    /**
     * Reads a TextView's current text by id; the cast throws if the id names a view that is not a
     * TextView.
     */
    private static String text(LongRentOrderDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search for the first TextView whose text equals the given string exactly,
     * children taken in order. It returns null when none matches, and the caller's performClick
     * then throws.
     */
    private static View findByText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findByText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
