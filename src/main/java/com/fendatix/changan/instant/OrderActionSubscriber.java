/*
 * Finishes the upload started by OrderActionPresenter.uploadOrderImages: it closes the modal
 * loading before the base success handling, then calls the view's onTakeCarCompleted.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class OrderActionSubscriber extends ApiSubscriber<Object> {

    private final OrderActionPresenter presenter;

    OrderActionSubscriber(OrderActionPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object data) {
        presenter.getView().closeModalLoading();
        super.onSuccess(data);
        presenter.getView().onTakeCarCompleted();
    }
}
