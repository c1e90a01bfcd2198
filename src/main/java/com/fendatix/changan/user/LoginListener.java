/*
 * Callbacks that UserSessionManager fires on each registered listener for login, cancel and
 * logout.
 */
package com.fendatix.changan.user;

public interface LoginListener {
    void onLogin(UserData userData, boolean onCancel);

    void onCancel();

    void onLogout();
}
