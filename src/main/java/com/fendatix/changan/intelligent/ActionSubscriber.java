/*
 * Handles a BaseResult reply for a CarSearchPresenter view by closing the modal loading and, only
 * on success, showing the no-points state.
 */
package com.fendatix.changan.intelligent;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class ActionSubscriber extends ApiSubscriber<BaseResult> {

    final CarSearchPresenter presenter;

    ActionSubscriber(CarSearchPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult result) {
        super.onSuccess(result);
        presenter.getView().closeModalLoading();
        // Loading is closed before this check, so a failed result still clears the indicator and
        // makes no further view call.
        if (result.getSuccess()) {
            presenter.getView().showNoPoints();
        }
    }
}
