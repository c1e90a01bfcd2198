/*
 * When a BaseResult<Object> request succeeds, tells the InstantOrderPresenter2 view that car
 * pickup has started. The payload is ignored.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class ObjectResultSubscriber extends ApiSubscriber<BaseResult<Object>> {
    final InstantOrderPresenter2 presenter;

    ObjectResultSubscriber(InstantOrderPresenter2 presenter, RxBaseView baseView) {
        super(baseView);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<Object> result) {
        super.onSuccess(result);
        presenter.getView().onTakeCarStarted();
    }
}
