/*
 * Fetches violations filtered by a service type and hands them to ViolationSummarySubscriber for a
 * ViolationListView. The caller supplies the access token, and errorFlag goes both to showLoading
 * and on to the subscriber.
 */
package com.fendatix.changan.account;

import com.fendatix.changan.account2.ViolationListView;
import com.fendatix.changan.api.CarViolationApi;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.HashMap;

public class ChargeTypePresenter extends RxBasePresenter<ViolationListView> {


    /**
     * Set in onViewAttached; loadByType relies on it, so loadByType must run after attachment.
     */
    private CarViolationApi typeManager;

    public void loadByType(boolean errorFlag, String token, int serviceType) {
        getView().showLoading(errorFlag);
        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", token);
        params.put("type", serviceType);
        mSubscriptions.add(typeManager.getViolations(params)
                .compose(new ResponseTransformer<>())
                .subscribe(new ViolationSummarySubscriber(this,
                        getView(), errorFlag)));
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        typeManager = ManagerFactory.getFactory().getManager(CarViolationApi.class);
    }

}
