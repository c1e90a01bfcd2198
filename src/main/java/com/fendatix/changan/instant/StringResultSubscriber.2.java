package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

/**
 * A successful reply's string payload is shown through showPayError.
 */
class StringResultSubscriber extends ApiSubscriber<BaseResult<String>> {
    final InstantOrderDetailPresenter2 presenter;

    StringResultSubscriber(InstantOrderDetailPresenter2 presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<String> data) {
        super.onSuccess(data);
        presenter.getView().showPayError(data.getData());
    }
}
