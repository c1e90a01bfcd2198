/*
 * Handles the verifyPay response from PaymentPresenter.loadPayment. The payload is not read, and
 * success alone triggers the view's onPaySuccess after the base success handling. Failures use
 * ApiSubscriber's own handling.
 */
package com.fendatix.changan.longrent.presenter;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.PayCallBackBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class PayCallBackSubscriber extends ApiSubscriber<BaseResult<PayCallBackBean>> {
    final PaymentPresenter presenter;

    PayCallBackSubscriber(PaymentPresenter presenter, RxBaseView rxBaseView) {
        super(rxBaseView);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<PayCallBackBean> baseResult) {
        super.onSuccess(baseResult);
        presenter.getView().onPaySuccess();
    }
}
