/*
 * Delivers the parking-lot data requested by ParkingDotPresenter.submitCarParkingRequest to the
 * view's showDotsCarParking after the base handling.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.InstantDotsCarParkingBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class ParkingCarsSubscriber extends ApiSubscriber<BaseResult<InstantDotsCarParkingBean>> {
    final ParkingDotPresenter presenter;

    ParkingCarsSubscriber(ParkingDotPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    /**
     * The same view method also receives requestParkingPath results, through
     * ParkingDotsSubscriber.
     */
    @Override
    public void onSuccess(BaseResult<InstantDotsCarParkingBean> result) {
        super.onSuccess(result);
        presenter.getView().showDotsCarParking(result.getData());
    }
}
