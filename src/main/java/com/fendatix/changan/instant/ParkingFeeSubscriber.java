/*
 * Takes the fee list stored under "result" in a ParkingPresenter.queryParkingFee response,
 * switches the view to its content state and hands the list over.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.bean.PointServerFeeBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

import java.util.ArrayList;

class ParkingFeeSubscriber extends ApiSubscriber<CommonResultBean<ArrayList<PointServerFeeBean>>> {
    final ParkingPresenter presenter;

    ParkingFeeSubscriber(ParkingPresenter presenter, RxBaseView mainView) {
        super(mainView);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommonResultBean<ArrayList<PointServerFeeBean>> data) {
        super.onSuccess(data);
        // The "result" value must be an ArrayList, or a ClassCastException is thrown. Its
        // elements are not checked here.
        ArrayList<PointServerFeeBean> pklFeeBeans = data.getData().get("result");
        // The content state is set before the fees are delivered, and a null list is passed on
        // unchanged.
        presenter.getView().showContent();
        presenter.getView().showPointServerFees(pklFeeBeans);
    }
}
