package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.ParkingDotDetailBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

/**
 * Shows parking dot details on ParkingDotPresenter's view.
 */
class ParkingDotDetailSubscriber extends ApiSubscriber<BaseResult<ParkingDotDetailBean>> {
    final ParkingDotPresenter presenter;

    ParkingDotDetailSubscriber(ParkingDotPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<ParkingDotDetailBean> result) {
        super.onSuccess(result);
        ParkingDotDetailBean parkingDotDetailBean = result.getData();
        // Data may be null, because nothing checks it before it reaches the view.
        presenter.getView().showParkingDotDetail(parkingDotDetailBean);
    }
}
