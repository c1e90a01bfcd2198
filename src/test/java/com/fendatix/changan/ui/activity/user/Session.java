package com.fendatix.changan.ui.activity.user;

import com.fendatix.backend.BackendRule;
import com.fendatix.changan.api.AccountApi;
import com.fendatix.changan.user.UserData;
import com.fendatix.changan.user.UserSessionManager;
import com.fendatix.common.api.ManagerFactory;

import java.util.HashMap;

/**
 * The session of the user-part tests: a member signed in as the login screen signs in (code, then
 * login; the token kept by the session holder), and the end of it.
 */
final class Session {
    private Session() {
    }

    /** Signs in the mobile after ending any session an earlier test left; returns the token. */
    static String signIn(BackendRule backend, String mobile) {
        UserSessionManager.getInstance().logout();
        AccountApi account = ManagerFactory.getFactory().getManager(AccountApi.class);
        HashMap<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        account.getValidationCode(params).toBlocking().single();
        params.put("code", backend.state().codeFor(mobile));
        UserData user = new UserData();
        user.setAccessToken(String.valueOf(account.login(params).toBlocking().single().getData().get("access_token")));
        UserSessionManager.getInstance().login(user, true);
        return user.getAccessToken();
    }

    /** Ends the session and turns ButterKnife's tap debounce (static, left off by a closing tap) on. */
    static void end() throws ReflectiveOperationException {
        UserSessionManager.getInstance().logout();
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }
}
