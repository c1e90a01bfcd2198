/*
 * Forwards the rent-city data to the car-list presenter's view once the base success handling has
 * run.
 */
package com.fendatix.changan.presenter2;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.LongShortRentCityBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class RentCitySubscriber extends ApiSubscriber<BaseResult<LongShortRentCityBean>> {

    final CarListPresenter presenter;

    RentCitySubscriber(CarListPresenter presenter, RxBaseView rxBaseView) {
        super(rxBaseView);
        this.presenter=presenter;
    }

    @Override
    public void onSuccess(BaseResult<LongShortRentCityBean> result) {
        super.onSuccess(result);
        // The data is handed over as is, with no null check.
        presenter.getView().displayRentCity(result.getData());
    }
}
