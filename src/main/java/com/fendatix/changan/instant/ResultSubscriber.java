/*
 * Reports the charge info reply of InstantOrderPresenter5 to the view's showPayResult, passing the
 * whole CommonResultBean on success and also, after the base error handling, on a business error,
 * so the view must handle both cases.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class ResultSubscriber extends ApiSubscriber<CommonResultBean> {
    final InstantOrderPresenter5 presenter;

    ResultSubscriber(InstantOrderPresenter5 presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommonResultBean result) {
        super.onSuccess(result);
        presenter.getView().showPayResult(result);
    }

    @Override
    public void onBusinessError(CommonResultBean result, String code, String message) {
        super.onBusinessError(result, code, message);
        presenter.getView().showPayResult(result);

    }
}
