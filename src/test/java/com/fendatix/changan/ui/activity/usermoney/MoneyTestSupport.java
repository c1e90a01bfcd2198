package com.fendatix.changan.ui.activity.usermoney;

import com.fendatix.changan.api.AccountApi;
import com.fendatix.changan.api.MemberServiceApi;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.bean.UserAccountBean;
import com.fendatix.changan.user.UserData;
import com.fendatix.changan.user.UserSessionManager;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.backend.BackendRule;

import java.util.HashMap;

/** Signs a member in on the backend stand-in the way the login screen does, for the wallet tests. */
final class MoneyTestSupport {

    private MoneyTestSupport() {
    }

    static HashMap<String, Object> params(String key, Object value) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(key, value);
        return params;
    }

    static void signIn(BackendRule backend, String mobile) {
        AccountApi account = ManagerFactory.getFactory().getManager(AccountApi.class);
        account.getValidationCode(params("mobile", mobile)).toBlocking().single();
        HashMap<String, Object> login = params("mobile", mobile);
        login.put("code", backend.state().codeFor(mobile));
        CommonResultBean<?> answer = account.login(login).toBlocking().single();
        UserData user = new UserData();
        user.setAccessToken(String.valueOf(answer.getData().get("access_token")));
        user.setMemberId(((Number) answer.getData().get("memberId")).longValue());
        UserSessionManager.getInstance().login(user, true);
        GlobalContext.getInstance().setMemberInfo(ManagerFactory.getFactory().getManager(MemberServiceApi.class)
                .getMemberInfo(params("access_token", user.getAccessToken())).toBlocking().single().getData());
    }

    /** What the refund screen sends for a code to the member's phone. */
    static HashMap<String, Object> refundCodeRequest() {
        HashMap<String, Object> request = params("access_token", GlobalContext.getInstance().getUserToken());
        request.put("type", 5);
        return request;
    }

    static UserAccountBean account() {
        CommonResultBean<UserAccountBean> answer = ManagerFactory.getFactory().getManager(MemberServiceApi.class)
                .getAccount(params("access_token", GlobalContext.getInstance().getUserToken())).toBlocking().single();
        return answer.getData().get("accountInfo");
    }
}
