/*
 * Runs the verification step of a phone change for a SettingsView. It requests a code by phone or
 * by email, and then verifies either kind of code. Each method returns early when no view is
 * attached. Otherwise it shows modal loading, sends the caller's map unchanged through
 * ResponseTransformer and keeps the subscription in mSubscriptions. onViewAttached must run first
 * because it creates the API handle.
 */
package com.fendatix.changan.account;

import com.fendatix.changan.api.AccountApi;
import com.fendatix.changan.account2.SettingsView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.HashMap;

public class PhoneChangePresenter extends RxBasePresenter<SettingsView> {

    /**
     * Shared by all four requests and null until onViewAttached runs.
     */
    private AccountApi employeeApi;


    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        employeeApi = ManagerFactory.getFactory().getManager(AccountApi.class);
    }

    /**
     * The callbacks differ. sendPhoneCode uses SendCodeObserver, sendEmailCode only toasts,
     * and both verify calls leave this screen for UpdateNewPhoneActivity.
     */
    public void sendPhoneCode(HashMap<String, Object> reqMap) {
        if (!isViewAttached()) {
            return;
        }
        getView().showModalLoading();
        mSubscriptions.add(
                employeeApi.getValidationCode(reqMap)
                        .compose(new ResponseTransformer<>())
                        .subscribe(new SendCodeObserver(this, getView()))
        );
    }

    public void sendEmailCode(HashMap<String, Object> reqMap) {
        if (!isViewAttached()) {
            return;
        }
        getView().showModalLoading();
        mSubscriptions.add(
                employeeApi.sendEmailVerifyCode(reqMap)
                        .compose(new ResponseTransformer<>())
                        .subscribe(new VerifyCodeSentCallback(this, getView()))
        );
    }

    public void verifyEmailCode(HashMap<String, Object> reqMap) {
        if (!isViewAttached()) {
            return;
        }
        getView().showModalLoading();
        mSubscriptions.add(
                employeeApi.verifyEmail(reqMap)
                        .compose(new ResponseTransformer<>())
                        .subscribe(new PhoneVerifiedCallbackAlt(this, getView()))
        );
    }

    /**
     * Differs from verifyEmailCode only in its endpoint and callback class. The two callbacks
     * perform the same steps.
     */
    public void verifyPhoneCode(HashMap<String, Object> reqMap) {
        if (!isViewAttached()) {
            return;
        }
        getView().showModalLoading();
        mSubscriptions.add(
                employeeApi.verifyCode(reqMap)
                        .compose(new ResponseTransformer<>())
                        .subscribe(new PhoneVerifiedCallback(this, getView()))
        );
    }
}
