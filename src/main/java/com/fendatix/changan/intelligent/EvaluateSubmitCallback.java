/*
 * Completes OrderPresenter.requestRefund. On success it first closes the modal loading opened
 * there, then tells the view the evaluation was submitted, without reading the reply body.
 */
package com.fendatix.changan.intelligent;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class EvaluateSubmitCallback extends ApiSubscriber<BaseResult> {

    final OrderPresenter presenter;

    EvaluateSubmitCallback(OrderPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult result) {
        super.onSuccess(result);
        presenter.getView().closeModalLoading();
        presenter.getView().onEvaluateSubmitted();
    }
}
