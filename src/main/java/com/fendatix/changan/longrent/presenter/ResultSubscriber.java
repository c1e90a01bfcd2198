/*
 * Passes the whole raw BaseResult, not just its data, to the PayListPresenter view's
 * displayOrderResult once the base onSuccess has run.
 */
package com.fendatix.changan.longrent.presenter;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class ResultSubscriber extends ApiSubscriber<BaseResult> {

    final PayListPresenter presenter;

    ResultSubscriber(PayListPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult commonResultBean) {
        super.onSuccess(commonResultBean);
        presenter.getView().displayOrderResult(commonResultBean);
    }
}
