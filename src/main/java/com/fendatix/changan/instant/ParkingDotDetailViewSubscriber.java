/*
 * Delivers a parking-lot detail requested through TakeCarPresenter to that presenter's view via
 * showDotParkingDetail.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.ParkingDotDetailBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class ParkingDotDetailViewSubscriber extends ApiSubscriber<BaseResult<ParkingDotDetailBean>> {
    final TakeCarPresenter presenter;

    ParkingDotDetailViewSubscriber(TakeCarPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<ParkingDotDetailBean> result) {
        super.onSuccess(result);
        // The payload is passed on without a null check, so showDotParkingDetail may receive null.
        ParkingDotDetailBean parkingDotDetailBean = result.getData();
        presenter.getView().showDotParkingDetail(parkingDotDetailBean);
    }
}
