package com.fendatix.changan.account;

import com.fendatix.changan.api.AccountApi;
import com.fendatix.changan.account2.SettingsView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.HashMap;

/**
 * Each request map is built by the caller and passed through unchanged.
 */
public class PhoneChangePresenter extends RxBasePresenter<SettingsView> {

    private AccountApi employeeApi;


    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        // employeeApi stays null until a view attaches. The attach checks below keep every request
        // behind that point.
        employeeApi = ManagerFactory.getFactory().getManager(AccountApi.class);
    }

    /**
     * The callbacks differ. sendNewPhoneCode uses SendCodeObserver, sendOldPhoneCode only toasts,
     * and both verify calls leave this screen for UpdateNewPhoneActivity.
     */
    public void sendNewPhoneCode(HashMap<String, Object> reqMap) {
        if (!isViewAttached()) {
            return;
        }
        getView().showModalLoading();
        mSubscriptions.a(
                employeeApi.getValidationCode(reqMap)
                        .a(new ResponseTransformer())
                        .a(new SendCodeObserver(this, getView()))
        );
    }

    public void sendOldPhoneCode(HashMap<String, Object> reqMap) {
        if (!isViewAttached()) {
            return;
        }
        getView().showModalLoading();
        mSubscriptions.a(
                employeeApi.sendEmailVerifyCode(reqMap)
                        .a(new ResponseTransformer())
                        .a(new VerifyCodeSentCallback(this, getView()))
        );
    }

    /**
     * Goes through the email verification endpoint and is handled by PhoneVerifiedCallbackAlt.
     */
    public void verifyOldPhone(HashMap<String, Object> reqMap) {
        if (!isViewAttached()) {
            return;
        }
        getView().showModalLoading();
        mSubscriptions.a(
                employeeApi.verifyEmail(reqMap)
                        .a(new ResponseTransformer())
                        .a(new PhoneVerifiedCallbackAlt(this, getView()))
        );
    }

    public void verifyNewPhone(HashMap<String, Object> reqMap) {
        if (!isViewAttached()) {
            return;
        }
        getView().showModalLoading();
        mSubscriptions.a(
                employeeApi.verifyCode(reqMap)
                        .a(new ResponseTransformer())
                        .a(new PhoneVerifiedCallback(this, getView()))
        );
    }
}
