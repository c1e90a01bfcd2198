/*
 * Holds the current member session in a lazily created singleton: the UserData in memory, a JSON
 * copy in preferences under LOGIN_USER_KEY, and a list of LoginListeners. The constructor restores
 * the saved copy. login stores a user and announces it, logout clears both copies and announces
 * that, and cancelLogin only announces. Getters fall back to "" or -1 when no user is held.
 */
package com.fendatix.changan.user;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.fendatix.common.utils.android.ContextHolder;
import com.fendatix.common.utils.java.GsonHolder;
import com.fendatix.common.utils.java.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

public class UserSessionManager {

    private static final String LOGIN_USER_KEY = "_key_login_user";

    private static UserSessionManager instance;


    private Context appContext;
    private List<LoginListener> listeners;
    private UserData userData;

    public static UserSessionManager getInstance() {
        if (null == instance) {
            synchronized (UserSessionManager.class) {
                if (null == instance) {
                    instance = new UserSessionManager(ContextHolder.get());
                }
            }
        }

        return instance;
    }

    private UserSessionManager(Context context) {
        this.appContext = context.getApplicationContext();
        this.listeners = new ArrayList<>();
        // parseJson swallows any parse exception, so an unreadable saved session leaves userData
        // null, which reads as logged out.
        this.userData = parseJson(PreferenceUtils.getString(context, LOGIN_USER_KEY), UserData.class);
    }

    private static <T> T parseJson(String json, Class<T> classOfT) {
        try {
            return GsonHolder.get().fromJson(json, classOfT);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The checks short-circuit in order: null is refused, a listener already present is refused,
     * and otherwise the listener is appended. The method returns true only when the listener was
     * added.
     */
    public boolean addListener(LoginListener userEventListener) {
        return null != userEventListener &&
                !listeners.contains(userEventListener) &&
                listeners.add(userEventListener);
    }

    public boolean removeListener(LoginListener userEventListener) {
        return listeners.remove(userEventListener);
    }

    private void notifyCancel() {
        // A listener that adds or removes listeners inside a callback makes the ArrayList iterator
        // throw ConcurrentModificationException.
        for (LoginListener listener : listeners) {
            listener.onCancel();
        }
    }

    private void notifyLogout() {
        for (LoginListener listener : listeners) {
            listener.onLogout();
        }
    }

    private void notifyLogin(UserData userData, boolean isLogin) {
        for (LoginListener listener : listeners) {
            listener.onLogin(userData, isLogin);
        }
    }

    public void login(@NonNull UserData userData, boolean isLogin) {
        // Memory and preferences are updated before listeners are told, so a listener that calls
        // isLoggedIn already sees the new session.
        this.userData = userData;
        PreferenceUtils.putString(appContext, LOGIN_USER_KEY, GsonHolder.get().toJson(userData));
        notifyLogin(userData, isLogin);
    }

    public void cancelLogin() {
        notifyCancel();
    }

    public void logout() {
        this.userData = null;
        PreferenceUtils.remove(appContext, LOGIN_USER_KEY);
        notifyLogout();
    }

    public boolean isLoggedIn() {
        // TextUtils.isEmpty treats both null and "" as empty, so a UserData with a null token
        // counts as logged out.
        return !TextUtils.isEmpty(getAccessToken());
    }

    public void setUserTag(int userTag) {
        // This changes only the in-memory copy. The saved JSON keeps the tag from the last login,
        // so a restart restores that older tag. With no user, the call is ignored.
        if (userData != null) {
            userData.setUserTag(userTag);
        }

    }

    public int getUserTag() {
        return userData == null ? -1 : userData.getUserTag();
    }

    public String getAccessToken() {
        return userData == null ? "" : userData.getAccessToken();
    }

    public long getMemberId() {
        return userData == null ? -1 : userData.getMemberId();
    }

}
