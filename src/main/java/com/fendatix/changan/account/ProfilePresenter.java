/*
 * Sends an email binding request with the caller's query map and lets EmailVerifySubscriber handle
 * the reply.
 */
package com.fendatix.changan.account;

import com.fendatix.changan.api.CarViolationApi;
import com.fendatix.changan.account2.AccountDeletionView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.Map;

public class ProfilePresenter extends RxBasePresenter<AccountDeletionView> {
    private CarViolationApi memberApi;

    /**
     * Calls bindEmail with the map unchanged, so the map must already hold every field the
     * endpoint needs, including any token.
     */
    public void updateUserInfo(Map<String, Object> queryKeyValueMap) {
        getView().showModalLoading();
        mSubscriptions.add(memberApi.bindEmail(queryKeyValueMap)
                .compose(new ResponseTransformer<>())
                .subscribe(new EmailVerifySubscriber(this, getView())));
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        // updateUserInfo uses this client, so it must run only after the view attaches.
        memberApi = ManagerFactory.getFactory().getManager(CarViolationApi.class);
    }
}
