/*
 * Handles a successful loadReviewStatus call. After the base success handling it closes the modal
 * loader that loadReviewStatus opened and passes the unwrapped status bean to
 * showTickReviewStatus.
 */
package com.fendatix.changan.tickreview;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.TickReviewStatusBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class TickReviewStatusCallback extends ApiSubscriber<BaseResult<TickReviewStatusBean>> {

    final TickReviewPresenter presenter;

    TickReviewStatusCallback(TickReviewPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<TickReviewStatusBean> data) {
        super.onSuccess(data);
        presenter.getView().closeModalLoading();
        presenter.getView().showTickReviewStatus(data.getData());
    }
}
