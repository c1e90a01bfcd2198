/*
 * Reports a completed subscription cancellation to a ReservationPresenter view once the base
 * success handling has run. Failures go to the inherited ApiSubscriber handlers.
 */
package com.fendatix.changan.payment;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class SubscriptionCancelSubscriber extends ApiSubscriber<BaseResult<Object>> {

    final ReservationPresenter presenter;

    SubscriptionCancelSubscriber(ReservationPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<Object> inputData) {
        super.onSuccess(inputData);

        // The response body is ignored. Any success only triggers onSubscriptionEnd.
        presenter.getView().onSubscriptionEnd();
    }
}
