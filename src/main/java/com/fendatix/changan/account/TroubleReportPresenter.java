/*
 * Loads the car trouble report list with caller-supplied form parameters and shows it through
 * TroubleReportSubscriber.
 */
package com.fendatix.changan.account;

import com.fendatix.changan.api.CarViolationApi;
import com.fendatix.changan.account2.CarReportTroubleView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.Map;

public class TroubleReportPresenter extends RxBasePresenter<CarReportTroubleView> {
    private CarViolationApi troubleApi;

    public void loadTroubleReports(boolean loading, Map<String, Object> formParameterMap) {
        // loading sets how the view shows progress and goes to the subscriber so that an error is
        // shown the same way.
        getView().showLoading(loading);
        mSubscriptions.add(troubleApi.getCarTrouble(formParameterMap)
                .compose(new ResponseTransformer<>())
                .subscribe(new TroubleReportSubscriber(this, getView(), loading)));
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        // Set here, so loadTroubleReports must not run before the view attaches.
        troubleApi = ManagerFactory.getFactory().getManager(CarViolationApi.class);
    }
}
