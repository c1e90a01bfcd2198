package com.fendatix.changan.ui.activity.instant;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fendatix.backend.BackendRule;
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

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.HashMap;

/** A member whose identity and driving licence are verified, signed in, and the order screen of a car. */
final class OrderingMember {
    private OrderingMember() {
    }

    /** Signs the mobile in as a verified member with the member info loaded; returns the member. */
    static JsonObject signIn(BackendRule backend, String mobile) {
        AccountApi account = ManagerFactory.getFactory().getManager(AccountApi.class);
        HashMap<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        account.getValidationCode(params).toBlocking().single();
        params.put("code", backend.state().codeFor(mobile));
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
        return member;
    }

    /** Ends the session, so that no later test starts signed in. */
    static void signOut() {
        UserSessionManager.getInstance().logout();
    }

    /**
     * Opens the order screen for {@code car} (car list JSON) as PlaceOrderItemClickListener does
     * for a car tapped in the list of the tab {@code useCarType} (1 time-share, 2 daily rent).
     */
    static PlaceOrderActivity openOrder(int useCarType, String car) {
        Gson gson = new Gson();
        InstantCarDetailBean detail = gson.fromJson(car, InstantCarDetailBean.class);
        ArrayList<InstantCarDetailBean> cars = new ArrayList<>();
        cars.add(detail);
        InstantCarMarkerBean outlet = gson.fromJson("{}", InstantCarMarkerBean.class);
        outlet.setPklId(detail.getPklId());
        Intent intent = new Intent().putExtra("position", 0).putExtra("rentType", useCarType)
                .putExtra("carId", detail.getCarId()).putExtra("pkDetail", outlet)
                .putExtra("estiRetAddrStr", "").putExtra("estiRetAddr", detail.getPklId())
                .putExtra("carListBean", cars).putExtra("listPromotion", new ArrayList<>());
        PlaceOrderActivity screen = Robolectric.buildActivity(PlaceOrderActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return screen;
    }
}
