/*
 * Receives the car-report reply for CarReportPresenter and hands its two lists to the view.
 */
package com.fendatix.changan.payment;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.CarReportAndMeListBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class CarReportSubscriber extends ApiSubscriber<BaseResult<CarReportAndMeListBean>> {

    final CarReportPresenter presenter;

    CarReportSubscriber(CarReportPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<CarReportAndMeListBean> inputData) {
        super.onSuccess(inputData);
        // After the base onSuccess runs, the data object's list and use list are passed to
        // showCarReports in that order.
        presenter.getView().showCarReports(inputData.getData().getList(), inputData.getData().getUseList());
    }
}
