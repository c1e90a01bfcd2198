/*
 * Sends phone and email verification requests for a SettingsView through AccountApi, which is
 * fetched in onViewAttached. Every public request method returns at once when no view is attached.
 * Otherwise it shows modal loading, passes the caller's params unchanged through
 * ResponseTransformer and tracks the subscription in mSubscriptions. The methods differ only in
 * endpoint and result callback: sending codes, verifying codes and email, and updating the mobile
 * number.
 */
package com.fendatix.changan.account;

import com.fendatix.changan.account2.SettingsView;
import com.fendatix.changan.api.AccountApi;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.HashMap;

public class IdentityPresenter extends RxBasePresenter<SettingsView> {

    private AccountApi apiService;

    /**
     * Uses the same endpoint as sendPhoneCode. Only the subscriber that handles the result
     * differs.
     */
    public void sendNewPhoneCode(HashMap<String, Object> params) {
        // The attach check comes first because showModalLoading needs the view, and apiService
        // stays null until the first attach.
        if (!isViewAttached()) {
            return;
        }
        getView().showModalLoading();
        mSubscriptions.add(apiService.getValidationCode(params)
                .compose(new ResponseTransformer<>())
                .subscribe(new NewPhoneCodeToastCallback(this, getView())));
    }

    public void sendPhoneCode(HashMap<String, Object> params) {
        if (!isViewAttached()) {
            return;
        }
        getView().showModalLoading();
        mSubscriptions.add(apiService.getValidationCode(params)
                .compose(new ResponseTransformer<>())
                .subscribe(new NewPhoneCodeCallback(this, getView())));
    }

    public void sendEmailCode(HashMap<String, Object> params) {
        if (!isViewAttached()) {
            return;
        }
        getView().showModalLoading();
        // Email codes go to sendEmailVerifyCode, while both phone code methods use
        // getValidationCode.
        mSubscriptions.add(apiService.sendEmailVerifyCode(params)
                .compose(new ResponseTransformer<>())
                .subscribe(new NewPhoneCodeSentCallback(this, getView())));
    }

    public void updateMobile(HashMap<String, Object> params) {
        if (!isViewAttached()) {
            return;
        }
        getView().showModalLoading();
        mSubscriptions.add(apiService.updateMobile(params)
                .compose(new ResponseTransformer<>())
                .subscribe(new MobileUpdatedCallback(this, getView(), params)));
    }

    public void verifyEmailCode(HashMap<String, Object> params) {
        if (!isViewAttached()) {
            return;
        }
        getView().showModalLoading();
        // verifyEmail results go to PhoneChangeSuccessCallback, while verifyCode below uses
        // PhoneCodeVerifiedCallback.
        mSubscriptions.add(apiService.verifyEmail(params)
                .compose(new ResponseTransformer<>())
                .subscribe(new PhoneChangeSuccessCallback(this, getView())));
    }

    public void verifyPhoneCode(HashMap<String, Object> params) {
        if (!isViewAttached()) {
            return;
        }
        getView().showModalLoading();
        mSubscriptions.add(apiService.verifyCode(params)
                .compose(new ResponseTransformer<>())
                .subscribe(new PhoneCodeVerifiedCallback(this, getView())));
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        apiService = ManagerFactory.getFactory().getManager(AccountApi.class);
    }
}
