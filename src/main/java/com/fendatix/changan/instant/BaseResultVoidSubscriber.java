/*
 * When an InstantOrderDetailPresenter2 request succeeds, tells the view that payment has started
 * and ignores the response body.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class BaseResultVoidSubscriber extends ApiSubscriber<BaseResult<Object>> {
    final InstantOrderDetailPresenter2 presenter;

    BaseResultVoidSubscriber(InstantOrderDetailPresenter2 presenter, RxBaseView mainView) {
        super(mainView);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<Object> data) {
        super.onSuccess(data);
        // This runs after super.onSuccess, so the base handling comes first.
        presenter.getView().onPayStarted();
    }
}
