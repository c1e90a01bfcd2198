/*
 * Handles the response to the cancel-with-remark request from OrderPricePresenter. Once
 * ApiSubscriber's base handling has run, the CommonResultBean is passed unchanged to the view's
 * showCancelResult.
 */
package com.fendatix.changan.order.presenter;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class CancelWithRemarkSubscriber extends ApiSubscriber<CommonResultBean> {

    final OrderPricePresenter presenter;

    CancelWithRemarkSubscriber(OrderPricePresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommonResultBean data) {
        super.onSuccess(data);
        presenter.getView().showCancelResult(data);
    }
}
