/*
 * Delivers a parking-spot response to InstantOrderPresenter's view through showDotsParking after
 * the base success handling. It takes the same response type as DotsCarParkingSubscriber but
 * targets a different presenter and view method.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.InstantDotsCarParkingBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class DotsCarParkingResultSubscriber extends ApiSubscriber<BaseResult<InstantDotsCarParkingBean>> {

    final InstantOrderPresenter presenter;

    DotsCarParkingResultSubscriber(InstantOrderPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter =presenter;
    }

    @Override
    public void onSuccess(BaseResult<InstantDotsCarParkingBean> response) {
        super.onSuccess(response);
        presenter.getView().showDotsParking(response.getData());
    }

}
