/*
 * Passes the long-rent and short-rent city data from the server to HomePresenter's view through
 * displayLongShortRentCity, after the base subscriber's success handling.
 */
package com.fendatix.changan.presenter2;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.LongShortRentCityBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class LongShortRentCityCallback extends ApiSubscriber<BaseResult<LongShortRentCityBean>> {
    final HomePresenter presenter;

    LongShortRentCityCallback(HomePresenter presenter, RxBaseView context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<LongShortRentCityBean> baseResult) {
        super.onSuccess(baseResult);

        // getData() is handed over unchanged, with no null check.
        presenter.getView().displayLongShortRentCity(baseResult.getData());
    }
}
