/*
 * Loads the user account for a UserAccountView. loadAccount shows a modal loader, calls
 * MemberServiceApi.getAccount through ResponseTransformer, and AccountSubscriber delivers the
 * result. The API client is fetched in onViewAttached, so loadAccount only works after the view is
 * attached.
 */
package com.fendatix.changan.wallet;

import com.fendatix.changan.api.MemberServiceApi;
import com.fendatix.changan.wallet.view.UserAccountView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.HashMap;

/**
 * @brief 车享钱包相关逻辑处理
 */
public class AccountPresenter2 extends RxBasePresenter<UserAccountView> {
    /**
     * Null until onViewAttached assigns it.
     */
    private MemberServiceApi userApi;

    public void loadAccount(HashMap<String, Object> params) {
        // Returns silently when no view is attached, so no request starts.
        if (!isViewAttached()) return;

        getView().showModalLoading();

        // Added to mSubscriptions so the base presenter holds it with its other requests.
        mSubscriptions.add(userApi.getAccount(params)
                .compose(new ResponseTransformer<>())
                .subscribe(new AccountSubscriber(this, getView())));
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();

        userApi = ManagerFactory.getFactory().getManager(MemberServiceApi.class);
    }
}
