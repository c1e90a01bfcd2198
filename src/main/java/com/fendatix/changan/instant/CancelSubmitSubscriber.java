/*
 * Completes CancelOrderPresenter.cancelOrder: once the base success handling has run, the view is
 * told through onCancelSubmitted, and the response payload itself is not read.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class CancelSubmitSubscriber extends ApiSubscriber<BaseResult<Object>> {

    private final CancelOrderPresenter presenter;

    CancelSubmitSubscriber(CancelOrderPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<Object> data) {
        super.onSuccess(data);
        presenter.getView().onCancelSubmitted();
    }
}
