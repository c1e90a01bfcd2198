/*
 * Carries the return-car check response from OrderSubmitPresenter.verifyReturnCar to
 * showCheckReturnInfo on its view, after the base success handling. All errors are left to
 * ApiSubscriber.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.InstantCheckReturnCar;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

/**
 * 还车检测
 */
class InstantCheckReturnSubscriber extends ApiSubscriber<BaseResult<InstantCheckReturnCar>> {
    final OrderSubmitPresenter presenter;

    InstantCheckReturnSubscriber(OrderSubmitPresenter presenter, RxBaseView baseView) {
        super(baseView);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<InstantCheckReturnCar> result) {
        super.onSuccess(result);
        presenter.getView().showCheckReturnInfo(result.getData());
    }
}
