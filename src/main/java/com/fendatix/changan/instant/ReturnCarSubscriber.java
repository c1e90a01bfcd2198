/*
 * Chains a follow-up request: once the reply succeeds and the base handler runs, it calls
 * InstantOrderPresenter.fetchActivityOrder with the order id and order type kept from
 * subscription, without reading the reply body.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class ReturnCarSubscriber extends ApiSubscriber<CommonResultBean> {
    final long orderId;
    final int orderType;
    final InstantOrderPresenter presenter;

    ReturnCarSubscriber(InstantOrderPresenter instantOrderPresenter, RxBaseView rxBaseView, long orderId, int orderType) {
        super(rxBaseView);
        this.presenter = instantOrderPresenter;
        this.orderId = orderId;
        this.orderType = orderType;
    }

    @Override
    public void onSuccess(CommonResultBean commonResultBean) {
        super.onSuccess(commonResultBean);
        this.presenter.fetchActivityOrder(this.orderId, this.orderType);
    }
}
