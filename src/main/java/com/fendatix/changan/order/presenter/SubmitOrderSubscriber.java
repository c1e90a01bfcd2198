/*
 * Handles the response to the order submission made by OrderPublishPresenter.publishOrder. After
 * ApiSubscriber's base handling, the CommonResultBean is passed unchanged to the view's
 * showReviewStatus.
 */
package com.fendatix.changan.order.presenter;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class SubmitOrderSubscriber extends ApiSubscriber<CommonResultBean> {

    final OrderPublishPresenter presenter;

    SubmitOrderSubscriber(OrderPublishPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommonResultBean data) {
        super.onSuccess(data);
        presenter.getView().showReviewStatus(data);
    }
}
