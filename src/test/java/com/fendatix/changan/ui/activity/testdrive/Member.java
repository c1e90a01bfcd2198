package com.fendatix.changan.ui.activity.testdrive;

import com.fendatix.backend.BackendRule;
import com.fendatix.changan.api.AccountApi;
import com.fendatix.changan.api.MemberServiceApi;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.user.UserData;
import com.fendatix.changan.user.UserSessionManager;
import com.fendatix.common.api.ManagerFactory;
import com.google.gson.JsonObject;

import java.util.HashMap;

/**
 * A member signed in as the app signs in (code, login, member info), with real name and driving
 * licence verified on the backend.
 */
final class Member {
    private Member() {
    }

    /** Signs in the mobile and returns the member as the backend holds it. */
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
        reloadInfo();
        return member;
    }

    /** Loads the signed-in member's info again, as the app does when it comes back to the home screen. */
    static void reloadInfo() {
        HashMap<String, Object> info = new HashMap<>();
        info.put("access_token", GlobalContext.getInstance().getUserToken());
        GlobalContext.getInstance().setMemberInfo(ManagerFactory.getFactory().getManager(MemberServiceApi.class)
                .getMemberInfo(info).toBlocking().single().getData());
    }
}
