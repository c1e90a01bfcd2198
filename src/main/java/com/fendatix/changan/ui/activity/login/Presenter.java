/*
 * Contract both login presenters implement. getView returns the view they report results to.
 */
package com.fendatix.changan.ui.activity.login;

import android.content.Context;

public interface Presenter<T> {
    void fetchChargeRules(Context context);
    void sendVerifyCode(String phoneNo);
    void login(String phoneNo,String verifyCode);
    void destroy();
    T getView();
}
