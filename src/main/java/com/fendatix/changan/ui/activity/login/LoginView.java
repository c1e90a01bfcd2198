/*
 * Callbacks the login presenters use to report code delivery, the login result or error, and
 * loading state to the screen.
 */
package com.fendatix.changan.ui.activity.login;

import com.fendatix.changan.user.UserData;
import com.fendatix.common.base.RxBaseView;

public interface LoginView extends RxBaseView {
    void onVerifyCodeSent();
    void onLoginSuccess(UserData user);
    void onLoginError(Throwable e);
    void showLoading();
    void hideLoading();
}
