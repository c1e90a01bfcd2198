/*
 * Handles the response to OrderPublishPresenter.fetchOrder, the rent-configuration request. After
 * ApiSubscriber's base handling, the CommonResultBean is passed unchanged to the view's
 * showReviewResult.
 */
package com.fendatix.changan.order.presenter;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class CompleteOrderSubscriber extends ApiSubscriber<CommonResultBean> {

    final OrderPublishPresenter presenter;

    CompleteOrderSubscriber(OrderPublishPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommonResultBean data) {
        super.onSuccess(data);
        presenter.getView().showReviewResult(data);
    }
}
