/*
 * Handles the delayed submitReset reply by showing it on the reset view.
 */
package com.fendatix.changan.account;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class CountdownRequestSubscriber extends ApiSubscriber<BaseResult> {

    final DelayedRequestAction presenter;

    CountdownRequestSubscriber(DelayedRequestAction presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult callback) {
        super.onSuccess(callback);
        // The held object is the DelayedRequestAction, so its own presenter field is needed to
        // reach the CountdownPresenter and that presenter's view.
        presenter.presenter.getView().showResetResult(callback);
    }

}
