/*
 * Requests account info for the attached AccountAuthView, passing the caller's params unchanged
 * and handing the transformed result to FeedbackCallback. The CarShareApi client is fetched in
 * onViewAttached, so loadAccountInfo works only after a view has attached, and the request is
 * tracked in mSubscriptions.
 */
package com.fendatix.changan.account;

import com.fendatix.changan.account2.AccountAuthView;
import com.fendatix.changan.api.CarShareApi;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.HashMap;
import java.util.Map;

public class AccountInfoPresenter extends RxBasePresenter<AccountAuthView> {
    private CarShareApi accountApi;

    public void loadAccountInfo(HashMap<String, Object> params) {
        getView().showModalLoading();
        mSubscriptions.add(accountApi.getAccountInfo((Map) params)
                .compose(new ResponseTransformer<>())
                .subscribe(new FeedbackCallback(this, getView())));
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        accountApi = ManagerFactory.getFactory().getManager(CarShareApi.class);
    }
}
