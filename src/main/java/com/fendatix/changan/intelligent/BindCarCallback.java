/*
 * Handles the reply to BindCarPresenter.bindCar. After the base subscriber's success handling, it
 * tells the presenter's view to show a countdown for the status it was given at construction.
 */
package com.fendatix.changan.intelligent;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class BindCarCallback extends ApiSubscriber<BaseResult> {

    final BindCarPresenter presenter;
    final int mStatus;

    BindCarCallback(BindCarPresenter presenter, RxBaseView view, int status) {
        super(view);
        this.presenter = presenter;
        this.mStatus = status;
    }

    @Override
    public void onSuccess(BaseResult result) {
        super.onSuccess(result);
        presenter.getView().showCountdown(mStatus);
    }
}
