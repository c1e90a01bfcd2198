/*
 * After the base success handling, passes the ParkingTodaytakefeeBean from the reply, which may be
 * null, to the TakeCarPresenter view's showTodayTakeFee.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.ParkingTodaytakefeeBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class ParkingTakeFeeSubscriber extends ApiSubscriber<BaseResult<ParkingTodaytakefeeBean>>{
    final TakeCarPresenter presenter;

    ParkingTakeFeeSubscriber(TakeCarPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;

    }

    @Override
    public void onSuccess(BaseResult<ParkingTodaytakefeeBean> model) {
        super.onSuccess(model);
        presenter.getView().showTodayTakeFee(model.getData());
    }
}
