/*
 * Passes the payment data created by OrderPayPresenter.pay to the view's showPayResult after the
 * base success handling; other outcomes use the inherited handlers.
 */
package com.fendatix.changan.payment;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.PayBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class PaySubscriber extends ApiSubscriber<BaseResult<PayBean>> {

    final OrderPayPresenter presenter;

    PaySubscriber(OrderPayPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<PayBean> inputData) {
        super.onSuccess(inputData);

        presenter.getView().showPayResult(inputData.getData());

    }
}
