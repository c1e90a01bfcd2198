/*
 * Completes CancelOrderPresenter.submitReasonCodes: after the base success handling, the view is
 * told through onCancelSubmitted, and the response data itself is not read.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class ReasonSubmitResultSubscriber extends ApiSubscriber<BaseResult<Object>> {

    private final CancelOrderPresenter presenter;

    ReasonSubmitResultSubscriber(CancelOrderPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<Object> data) {
        super.onSuccess(data);
        presenter.getView().onCancelSubmitted();
    }
}
