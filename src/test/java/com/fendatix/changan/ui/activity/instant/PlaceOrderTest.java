package com.fendatix.changan.ui.activity.instant;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.api.AccountApi;
import com.fendatix.changan.api.MemberServiceApi;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.bean.InstantCarDetailBean;
import com.fendatix.changan.bean.InstantCarMarkerBean;
import com.fendatix.changan.user.UserData;
import com.fendatix.changan.user.UserSessionManager;
import com.fendatix.common.api.ManagerFactory;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Ordering a car: a signed-in member picks a car in the list and submits the order. */
@RunWith(RobolectricTestRunner.class)
public class PlaceOrderTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void submittingTheOrderStoresIt() {
        AccountApi account = ManagerFactory.getFactory().getManager(AccountApi.class);
        HashMap<String, Object> params = new HashMap<>();
        params.put("mobile", "13800000003");
        account.getValidationCode(params).toBlocking().single();
        params.put("code", backend.state().codeFor("13800000003"));
        CommonResultBean<?> login = account.login(params).toBlocking().single();
        String token = String.valueOf(login.getData().get("access_token"));
        JsonObject member = backend.state().memberOf(token);
        synchronized (backend.state()) {
            member.addProperty("vreal", 1);
            member.addProperty("vdrive", 1);
        }
        UserData user = new UserData();
        user.setAccessToken(token);
        user.setMemberId(member.get("memberId").getAsLong());
        UserSessionManager.getInstance().login(user, true);
        HashMap<String, Object> info = new HashMap<>();
        info.put("access_token", token);
        GlobalContext.getInstance().setMemberInfo(ManagerFactory.getFactory()
                .getManager(MemberServiceApi.class).getMemberInfo(info).toBlocking().single().getData());

        Gson gson = new Gson();
        ArrayList<InstantCarDetailBean> cars = new ArrayList<>();
        cars.add(gson.fromJson("{carId:1002,carno:'渝A23456',pklId:101,lat:29.557,lon:106.577}",
                InstantCarDetailBean.class));
        InstantCarMarkerBean outlet = gson.fromJson("{pklId:101,lat:29.557,lon:106.577}",
                InstantCarMarkerBean.class);
        // The extras PlaceOrderItemClickListener sets for a tapped car of the instant list.
        Intent intent = new Intent().putExtra("position", 0).putExtra("rentType", 1)
                .putExtra("carId", 1002L).putExtra("pkDetail", outlet)
                .putExtra("estiRetAddrStr", "观音桥网点").putExtra("estiRetAddr", 101L)
                .putExtra("carListBean", cars).putExtra("listPromotion", new ArrayList<>());
        PlaceOrderActivity screen = Robolectric.buildActivity(PlaceOrderActivity.class, intent)
                .setup().get();
        shadowOf(getMainLooper()).idle();
        // the car's detail brings its model's prices
        assertEquals("1002", backend.received("carshare/car/detail/v2").get(0).str("carId"));
        assertEquals("1元/公里", ((TextView) screen.findViewById(R.id.mileagefee)).getText().toString());
        screen.findViewById(R.id.btn_commit).performClick();
        shadowOf(getMainLooper()).idle();

        assertEquals(1, backend.received("carshare/order/immediate").size());
        List<JsonObject> orders = backend.state().table("orders");
        JsonObject order = orders.get(orders.size() - 1);
        assertEquals(member.get("memberId"), order.get("memberId"));
        assertEquals(1002, order.get("carId").getAsLong());
        assertEquals(10, order.get("status").getAsInt());
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(InstantWaitCarActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(order.get("orderId").getAsLong(), next.getLongExtra("instantOrderId", 0));
        assertTrue(screen.isFinishing());
    }
}
