/*
 * After a CommonResultBean request for an InstantPayPresenter succeeds, tells the view the
 * evaluation is done and then calls finish on the view's context. onEvaluateDone therefore runs
 * before the screen is finished.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class PaySuccessSubscriber extends ApiSubscriber<CommonResultBean> {

    final InstantPayPresenter presenter;

    PaySuccessSubscriber(InstantPayPresenter presenter, RxBaseView baseView) {
        super(baseView);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommonResultBean result) {
        super.onSuccess(result);
        presenter.getView().onEvaluateDone();
        presenter.getView().getViewContext().finish();
    }
}
