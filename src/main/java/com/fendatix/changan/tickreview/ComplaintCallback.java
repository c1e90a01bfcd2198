/*
 * Handles a successful complaint upload. After the base success handling it closes the modal
 * loader explicitly and tells the view to show its empty tick-review state.
 */
package com.fendatix.changan.tickreview;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class ComplaintCallback extends ApiSubscriber<BaseResult> {

    final ComplaintPresenter presenter;

    ComplaintCallback(ComplaintPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult data) {
        super.onSuccess(data);
        presenter.getView().closeModalLoading();
        presenter.getView().showTickReviewEmpty();
    }

}
