/*
 * On a successful return-car submission, closes the modal loading on the ReturnCarPresenter2's
 * view and then tells the view the submission went through.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class CloseLoadingSubscriber extends ApiSubscriber<BaseResult<Object>> {
    final ReturnCarPresenter2 presenter;

    CloseLoadingSubscriber(ReturnCarPresenter2 presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<Object> data) {
        super.onSuccess(data);
        // The loading is closed before onReturnCarSubmitted, so the view reacts with the overlay
        // already gone.
        presenter.getView().closeModalLoading();
        presenter.getView().onReturnCarSubmitted();
    }
}
