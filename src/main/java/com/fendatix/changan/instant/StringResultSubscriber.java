package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class StringResultSubscriber extends ApiSubscriber<BaseResult<String>> {
    final InstantOrderPresenter2 presenter;
    final InstantOrderDetailPresenter2 presenter2;

    StringResultSubscriber(InstantOrderPresenter2 presenter, RxBaseView baseView) {
        super(baseView);
        this.presenter = presenter;
        this.presenter2 = null;
    }

    StringResultSubscriber(InstantOrderDetailPresenter2 presenter, RxBaseView view) {
        super(view);
        this.presenter = null;
        this.presenter2 = presenter;
    }

    @Override
    public void onSuccess(BaseResult<String> result) {
        if (presenter2 != null) {
            super.onSuccess(result);
            presenter2.getView().showPayError(result.getData());
            return;
        }
        super.onSuccess(result);
        // The string payload reaches showValue as is, including null.
        presenter.getView().showTakeCarError(result.getData());
    }
}
