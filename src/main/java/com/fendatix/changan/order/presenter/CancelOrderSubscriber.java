/*
 * Handles the response to OrderActionPresenter.cancelOrder. After ApiSubscriber's base handling,
 * the returned CommonResultBean is passed whole to the view's showActionResult.
 */
package com.fendatix.changan.order.presenter;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class CancelOrderSubscriber extends ApiSubscriber<CommonResultBean> {

    final OrderActionPresenter presenter;

    CancelOrderSubscriber(OrderActionPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommonResultBean data) {
        super.onSuccess(data);
        presenter.getView().showActionResult(data);
    }
}
