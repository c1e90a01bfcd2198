/*
 * Handles the response to OrderActionPresenter.confirmOrder, which asks getSpecialOrderLocale
 * about the order. After ApiSubscriber's base handling, the CommonResultBean is passed unchanged
 * to the view's showStatus.
 */
package com.fendatix.changan.order.presenter;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class ConfirmOrderSubscriber extends ApiSubscriber<CommonResultBean> {

    final OrderActionPresenter presenter;

    ConfirmOrderSubscriber(OrderActionPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommonResultBean data) {
        super.onSuccess(data);
        presenter.getView().showStatus(data);
    }
}
