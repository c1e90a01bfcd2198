/*
 * Signals the end of a verified payment for PaymentPresenter.recharge: after the base success
 * handling it calls onPayFinished. The callback data itself is not read.
 */
package com.fendatix.changan.payment;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.PayCallBackBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class RechargeCallbackSubscriber extends ApiSubscriber<BaseResult<PayCallBackBean>> {

    final PaymentPresenter presenter;



    RechargeCallbackSubscriber(PaymentPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<PayCallBackBean> payCallBackBeanBaseResult) {
        super.onSuccess(payCallBackBeanBaseResult);
        presenter.getView().onPayFinished();
    }
}
