/*
 * Signs a member in against the BackendRule's state the way the app does: it asks for a validation
 * code, reads that code back from the backend state, logs in with it, and registers the returned
 * token and member id with UserSessionManager. signInToken and signInVerified both build on
 * signIn. loadMemberInfo needs an active session because it sends the stored token. signOut clears
 * the singleton session, which otherwise outlasts a test.
 */
package com.fendatix.changan;

import com.fendatix.backend.BackendRule;
import com.fendatix.changan.api.AccountApi;
import com.fendatix.changan.api.MemberServiceApi;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.ui.fragment.CarInfoFragmentNew;
import com.fendatix.changan.user.UserData;
import com.fendatix.changan.user.UserSessionManager;
import com.fendatix.common.api.ManagerFactory;
import com.google.gson.JsonObject;

import java.util.HashMap;

/** The tests' sign-in of a member, as the login screen does it (code, login, session), and sign-out. */
public final class TestSession {
    private TestSession() {
    }

    /**
     * Ends any earlier session (and the open-order tips home kept for it), signs the mobile in and
     * returns the member as the backend holds it.
     */
    public static JsonObject signIn(BackendRule backend, String mobile) {
        // Logout comes first so that a session left by an earlier test cannot leak into this one.
        UserSessionManager.getInstance().logout();
        // homeTips is static, so tips built for a previous member would otherwise still show for
        // the new one.
        CarInfoFragmentNew.homeTips = null;
        AccountApi account = ManagerFactory.getFactory().getManager(AccountApi.class);
        HashMap<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        // The code request must reach the backend before login; its answer is ignored, and only
        // the code the backend recorded is read back on the next line.
        account.getValidationCode(params).toBlocking().single();
        params.put("code", backend.state().codeFor(mobile));
        // The token is taken from the login answer's data map, and the backend state is then asked
        // which member that token belongs to.
        String token = String.valueOf(account.login(params).toBlocking().single().getData().get("access_token"));
        JsonObject member = backend.state().memberOf(token);
        UserData user = new UserData();
        user.setAccessToken(token);
        user.setMemberId(member.get("memberId").getAsLong());
        UserSessionManager.getInstance().login(user, true);
        return member;
    }

    /** Signs the mobile in and returns its token. */
    public static String signInToken(BackendRule backend, String mobile) {
        signIn(backend, mobile);
        // Returns whatever token GlobalContext holds once signIn has finished.
        return GlobalContext.getInstance().getUserToken();
    }

    /** Signs the mobile in with real name and driving licence verified and its info loaded. */
    public static JsonObject signInVerified(BackendRule backend, String mobile) {
        JsonObject member = signIn(backend, mobile);
        // The member object belongs to the backend state, so it is changed under that state's
        // lock; setting vreal and vdrive there marks both checks as passed for later answers.
        synchronized (backend.state()) {
            member.addProperty("vreal", 1);
            member.addProperty("vdrive", 1);
        }
        // Info is loaded after the flags are set, so the info the app holds already shows both
        // checks as passed.
        loadMemberInfo();
        return member;
    }

    /** Loads the signed-in member's info into GlobalContext, as the app does on the home screen. */
    public static void loadMemberInfo() {
        HashMap<String, Object> info = new HashMap<>();
        info.put("access_token", GlobalContext.getInstance().getUserToken());
        GlobalContext.getInstance().setMemberInfo(ManagerFactory.getFactory().getManager(MemberServiceApi.class)
                .getMemberInfo(info).toBlocking().single().getData());
    }

    /** Ends the session. */
    public static void signOut() {
        UserSessionManager.getInstance().logout();
    }
}
