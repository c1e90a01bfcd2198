/*
 * Passes the car filter data from the server to HomePresenter's view through displayCarFilter,
 * after the base subscriber's success handling has run.
 */
package com.fendatix.changan.presenter2;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.CarFilterBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class CarFilterCallback extends ApiSubscriber<BaseResult<CarFilterBean>> {
    final HomePresenter presenter;

    CarFilterCallback(HomePresenter presenter, RxBaseView context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<CarFilterBean> baseResult) {
        super.onSuccess(baseResult);

        // getData() goes to the view unchanged.
        presenter.getView().displayCarFilter(baseResult.getData());
    }
}
