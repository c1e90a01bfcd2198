/*
 * Completes OrderPresenter.requestDeposit, which fetches the instant evaluation detail. On
 * success, after the base subscriber's handling, the InstantEvaluateBean payload goes to the
 * view's showEvaluate.
 */
package com.fendatix.changan.intelligent;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.InstantEvaluateBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class InstantEvaluateCallback extends ApiSubscriber<BaseResult<InstantEvaluateBean>> {

    final OrderPresenter presenter;

    InstantEvaluateCallback(OrderPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<InstantEvaluateBean> result) {
        super.onSuccess(result);
        presenter.getView().showEvaluate(result.getData());
    }
}
