/*
 * Hands the payment data created by PaymentPresenter.pay to the view's showPayInfo once the base
 * success handling has run.
 */
package com.fendatix.changan.payment;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.PayBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class RechargePaySubscriber extends ApiSubscriber<BaseResult<PayBean>> {

    final PaymentPresenter presenter;

    RechargePaySubscriber(PaymentPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<PayBean> payBeanBaseResult) {
        super.onSuccess(payBeanBaseResult);

        presenter.getView().showPayInfo(payBeanBaseResult.getData());
    }
}
