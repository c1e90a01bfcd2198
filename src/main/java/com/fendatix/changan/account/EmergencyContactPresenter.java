/*
 * Sends emergency-contact saves and username changes for an AccountSettingsView. onViewAttached
 * creates the member-service API handle, so the view must be attached before either request. Each
 * request shows modal loading, converts the response through ResponseTransformer and keeps the
 * subscription in mSubscriptions. EmergencyContactAddCallback or UsernameChangeCallback then
 * handles the result.
 */
package com.fendatix.changan.account;

import com.fendatix.changan.api.MemberServiceApi;
import com.fendatix.changan.account2.AccountSettingsView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.HashMap;

public class EmergencyContactPresenter extends RxBasePresenter<AccountSettingsView> {

    /**
     * Shared by both requests and null until onViewAttached runs.
     */
    private MemberServiceApi hrApi;


    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        hrApi = ManagerFactory.getFactory().getManager(MemberServiceApi.class);
    }


    public void addEmergencyContact(HashMap<String, Object> reqMap) {
        getView().showModalLoading();
        mSubscriptions.add(
                hrApi.saveContacts(reqMap)
                        .compose(new ResponseTransformer<>())
                        .subscribe(new EmergencyContactAddCallback(this, getView()))
        );
    }

    public void changeUsername(HashMap<String, Object> reqMap) {
        // With no view attached, this returns before any loading is shown or any request is sent.
        if (!isViewAttached()) {
            return;
        }
        getView().showModalLoading();
        mSubscriptions.add(
                hrApi.updateUserName(reqMap)
                        .compose(new ResponseTransformer<>())
                        .subscribe(new UsernameChangeCallback(this, getView()))
        );
    }
}
