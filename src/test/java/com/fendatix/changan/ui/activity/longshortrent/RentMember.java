package com.fendatix.changan.ui.activity.longshortrent;

import com.fendatix.backend.BackendRule;
import com.fendatix.changan.api.AccountApi;
import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.user.UserData;
import com.fendatix.changan.user.UserSessionManager;
import com.fendatix.common.api.ManagerFactory;

import java.util.HashMap;

/**
 * Signs a member in through the app's account service, as the login screen does, so the rent
 * screens send its token.
 */
final class RentMember {

    private RentMember() {
    }

    static String signIn(BackendRule backend, String mobile) {
        AccountApi account = ManagerFactory.getFactory().getManager(AccountApi.class);
        HashMap<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        account.getValidationCode(params).toBlocking().single();
        params.put("code", backend.state().codeFor(mobile));
        CommonResultBean<?> login = account.login(params).toBlocking().single();
        String token = String.valueOf(login.getData().get("access_token"));
        UserData user = new UserData();
        user.setAccessToken(token);
        user.setMemberId(backend.state().memberOf(token).get("memberId").getAsLong());
        UserSessionManager.getInstance().login(user, true);
        return token;
    }
}
