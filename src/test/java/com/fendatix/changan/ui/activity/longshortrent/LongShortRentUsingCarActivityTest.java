package com.fendatix.changan.ui.activity.longshortrent;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.TestSession;
import com.fendatix.changan.api.RentOrderApi;
import com.fendatix.changan.bean.LongOrShortUsingOrderBean;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.utils.java.GsonHolder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

/**
 * The car in use of a paid order whose take time has come, as the home tab opens it: without the
 * car's Bluetooth data the commands go over the network, and the backend takes the whistle.
 */
@RunWith(RobolectricTestRunner.class)
public class LongShortRentUsingCarActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void whistleGoesToTheCarOverTheNetwork() {
        String token = TestSession.signInToken(backend, "13800000016");
        RentOrderApi api = ManagerFactory.getFactory().getManager(RentOrderApi.class);
        long orderId = RentOrders.place(api, token, 1, 301, "2020-01-01 10:00:00", "2099-01-01 10:00:00", 90, 1, 15000);
        HashMap<String, Object> pay = new HashMap<>();
        pay.put("access_token", token);
        pay.put("orderId", orderId);
        pay.put("payType", 3);
        pay.put("payWay", 4);
        api.payOrder(pay).toBlocking().single();
        HashMap<String, Object> paid = new HashMap<>();
        paid.put("access_token", token);
        paid.put("results", true);
        api.payCallback(paid).toBlocking().single();
        LongOrShortUsingOrderBean using = GsonHolder.get().fromJson("{\"orderId\":" + orderId
                + ",\"carno\":\"渝A12345\",\"modelName\":\"畅行 EV\",\"power\":\"86\",\"powerType\":2,"
                + "\"endurance\":\"260\"}", LongOrShortUsingOrderBean.class);

        LongShortRentUsingCarActivity activity = Robolectric.buildActivity(LongShortRentUsingCarActivity.class,
                LongShortRentUsingCarActivity.newIntent(using)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("渝A12345", ((TextView) activity.findViewById(R.id.tvLongShoreRentOrderCarNo)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linearLongShortForBle).getVisibility());
        assertEquals(String.valueOf(orderId), backend.received("order/remote/signal").get(0).str("orderId"));

        activity.findViewById(R.id.tvOperateWhistle).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("6", backend.received("order/remote/sendRemote").get(0).str("type"));
        assertEquals("鸣笛成功", ShadowToast.getTextOfLatestToast());
    }
}
