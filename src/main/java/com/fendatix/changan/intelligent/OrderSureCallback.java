/*
 * Completes RouteCarPresenter.confirmOrder. Once the base subscriber has handled success, the
 * OrderForSureBean payload is passed to showOrderForSure; the presenter field serves only to reach
 * its current view.
 */
package com.fendatix.changan.intelligent;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.OrderForSureBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class OrderSureCallback extends ApiSubscriber<BaseResult<OrderForSureBean>> {

    final RouteCarPresenter presenter;

    OrderSureCallback(RouteCarPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<OrderForSureBean> result) {
        super.onSuccess(result);
        presenter.getView().showOrderForSure(result.getData());
    }
}
