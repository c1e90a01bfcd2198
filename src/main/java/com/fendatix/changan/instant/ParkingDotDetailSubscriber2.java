/*
 * Passes the parking dot detail from a successful response straight to the InstantOrderPresenter's
 * view through showParkingDetail. The data is not checked, so a null detail reaches the view as
 * null.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.ParkingDotDetailBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class ParkingDotDetailSubscriber2 extends ApiSubscriber<BaseResult<ParkingDotDetailBean>> {

    private final InstantOrderPresenter presenter;

    ParkingDotDetailSubscriber2(InstantOrderPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<ParkingDotDetailBean> data) {
        super.onSuccess(data);
        final ParkingDotDetailBean parking = data.getData();
        presenter.getView().showParkingDetail(parking);
    }
}
