package com.fendatix.changan.ui.activity.order;

import com.fendatix.backend.BackendRule;
import com.fendatix.changan.user.UserData;
import com.fendatix.changan.user.UserSessionManager;
import com.fendatix.common.utils.java.GsonHolder;

/**
 * Signs a member in at the backend stand-in and hands the app that member's token, as the
 * sign-in screen does; signs out again after the test.
 */
public final class InstantOrderTestLogin {
    private InstantOrderTestLogin() {
    }

    public static void signIn(BackendRule backend, String mobile) {
        String token = backend.state().login(mobile, backend.state().sendCode(mobile));
        UserSessionManager.getInstance().login(
                GsonHolder.get().fromJson("{\"access_token\":\"" + token + "\"}", UserData.class), true);
    }

    public static void signOut() {
        UserSessionManager.getInstance().logout();
    }
}
