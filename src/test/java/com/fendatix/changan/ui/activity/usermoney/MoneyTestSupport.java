/*
 * Static helpers shared by the wallet tests. params builds a one-entry request map,
 * refundCodeRequest adds the code type the refund flow uses, and account fetches the member's
 * account synchronously. All three read the token from GlobalContext, so a sign-in must run before
 * any of them.
 */
package com.fendatix.changan.ui.activity.usermoney;

import com.fendatix.changan.api.MemberServiceApi;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.bean.UserAccountBean;
import com.fendatix.common.api.ManagerFactory;

import java.util.HashMap;

/** Requests the wallet tests make as the signed-in member. */
final class MoneyTestSupport {

    private MoneyTestSupport() {
    }

    /**
     * Returns a mutable HashMap so callers can put further fields into the same request.
     */
    static HashMap<String, Object> params(String key, Object value) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(key, value);
        return params;
    }

    /** What the refund screen sends for a code to the member's phone. */
    static HashMap<String, Object> refundCodeRequest() {
        HashMap<String, Object> request = params("access_token", GlobalContext.getInstance().getUserToken());
        request.put("type", 5);
        return request;
    }

    /**
     * Blocks until the account request answers. The result is fresh on each call, so tests call it
     * after an action to see its effect.
     */
    static UserAccountBean account() {
        CommonResultBean<UserAccountBean> answer = ManagerFactory.getFactory().getManager(MemberServiceApi.class)
                .getAccount(params("access_token", GlobalContext.getInstance().getUserToken())).toBlocking().single();
        return answer.getData().get("accountInfo");
    }
}
