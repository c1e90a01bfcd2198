/*
 * Completes the findOrderById request made by RouteCarPresenter.fetchDefaultCar. On success, after
 * the base subscriber's own handling, the IntelligentOrderInfoBean payload is handed to the order
 * view's showOrderDetail.
 */
package com.fendatix.changan.intelligent;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.IntelligentOrderInfoBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class OrderDetailCallback extends ApiSubscriber<BaseResult<IntelligentOrderInfoBean>> {

    final RouteCarPresenter presenter;

    OrderDetailCallback(RouteCarPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<IntelligentOrderInfoBean> result) {
        super.onSuccess(result);
        presenter.getView().showOrderDetail(result.getData());
    }
}
