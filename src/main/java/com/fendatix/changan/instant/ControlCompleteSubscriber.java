/*
 * Subscriber for InstantOrderPresenter5's stopCharge request: on a successful CommonResultBean it
 * runs the base success handling and then calls the view's showPayFailure, and passes the response
 * body only to super.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class ControlCompleteSubscriber extends ApiSubscriber<CommonResultBean> {

    final InstantOrderPresenter5 presenter;

    ControlCompleteSubscriber(InstantOrderPresenter5 presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommonResultBean returnCarApply) {
        super.onSuccess(returnCarApply);
        presenter.getView().showPayFailure();
    }
}
