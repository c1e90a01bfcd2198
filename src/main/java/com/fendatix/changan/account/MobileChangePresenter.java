/*
 * Sends verification-code and mobile-change requests for a ProfileView through AccountApi. Each
 * call returns early without an attached view, shows a modal loading view and subscribes
 * VerifyCodeCallback or ChangeMobileObserver to the transformed response. The change call also
 * hands its params to the observer so it can read the new number.
 */
package com.fendatix.changan.account;

import com.fendatix.changan.api.AccountApi;
import com.fendatix.changan.account2.ProfileView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.HashMap;

public class MobileChangePresenter extends RxBasePresenter<ProfileView> {

    private AccountApi accountApi;

    /**
     * 发送验证码
     */
    public void sendVerificationCode(HashMap<String, Object> params) {
        if (!isViewAttached()) return;
        getView().showModalLoading();
        mSubscriptions.add(accountApi.getValidationCode(params)
                .compose(new ResponseTransformer<>())
                .subscribe(new VerifyCodeCallback(this, getView())));
    }

    /**
     * 变更手机号
     */
    public void changeMobile(HashMap<String, Object> params) {
        // params must carry "newMobile", which ChangeMobileObserver saves as the user name after
        // success.
        if (!isViewAttached()) return;
        getView().showModalLoading();
        mSubscriptions.add(accountApi.updateMobile(params)
                .compose(new ResponseTransformer<>())
                .subscribe(new ChangeMobileObserver(this, getView(), params)));
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        // accountApi is assigned only here, so both requests rely on attachment having run first.
        accountApi = ManagerFactory.getFactory().getManager(AccountApi.class);
    }
}
