/*
 * Handles the CANCEL_ORDER_REASON flag lookup started by CancelOrderPresenter.loadCancelReasons:
 * after the base onSuccess runs, the returned string is passed to the view's showCancelError.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class CancelReasonKeySubscriber extends ApiSubscriber<BaseResult<String>> {

    private final CancelOrderPresenter presenter;

    CancelReasonKeySubscriber(CancelOrderPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<String> data) {
        super.onSuccess(data);
        presenter.getView().showCancelError(data.getData());
    }
}
