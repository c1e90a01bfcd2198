/*
 * Reacts to a successful deposit freeze from OrderPayPresenter.settle by calling onPayStart after
 * the base handling; the reply's content is not read.
 */
package com.fendatix.changan.payment;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class SimpleResultSubscriber extends ApiSubscriber<CommonResultBean> {


    final OrderPayPresenter presenter;

    SimpleResultSubscriber(OrderPayPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommonResultBean inputData) {
        super.onSuccess(inputData);

        presenter.getView().onPayStart();
    }
}
