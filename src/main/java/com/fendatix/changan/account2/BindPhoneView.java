/*
 * Declares one callback taking four String arguments in the order phone number, verify code,
 * password, confirm password.
 */
package com.fendatix.changan.account2;

import com.fendatix.common.base.RxBaseView;

public interface BindPhoneView extends RxBaseView
{
    void onBindPhoneSubmit(String phoneNumber, String verifyCode, String password, String confirmPassword);
}
