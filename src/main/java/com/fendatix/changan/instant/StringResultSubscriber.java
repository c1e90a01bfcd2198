package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class StringResultSubscriber extends ApiSubscriber<BaseResult<String>> {
    final InstantOrderPresenter2 presenter;

    StringResultSubscriber(InstantOrderPresenter2 presenter, RxBaseView baseView) {
        super(baseView);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<String> result) {
        super.onSuccess(result);
        // The string payload reaches showValue as is, including null.
        presenter.getView().showValue(result.getData());
    }
}
