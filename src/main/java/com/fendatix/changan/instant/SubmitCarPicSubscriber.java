/*
 * Completes ReturnCarPresenter.submitReturnCar. After the base success handling, it closes the
 * modal loading that method opened and tells the view the return succeeded. The response body is
 * never read.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class SubmitCarPicSubscriber extends ApiSubscriber<BaseResult<Object>> {
    final ReturnCarPresenter presenter;

    SubmitCarPicSubscriber(ReturnCarPresenter presenter, RxBaseView baseView) {
        super(baseView);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<Object> result) {
        super.onSuccess(result);
        presenter.getView().closeModalLoading();
        presenter.getView().onReturnSuccess();
    }

}
