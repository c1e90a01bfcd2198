/*
 * Forwards a return-car check result to the InstantOrderDetailPresenter view after the base
 * success handling. InstantCheckReturnSubscriber sends the same InstantCheckReturnCar data to
 * OrderSubmitPresenter's view instead.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.InstantCheckReturnCar;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class DetailCheckReturnSubscriber extends ApiSubscriber<BaseResult<InstantCheckReturnCar>> {
    final InstantOrderDetailPresenter presenter;

    DetailCheckReturnSubscriber(InstantOrderDetailPresenter presenter, RxBaseView baseView) {
        super(baseView);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<InstantCheckReturnCar> result) {
        super.onSuccess(result);
        presenter.getView().showReturnCheck(result.getData());
    }
}
