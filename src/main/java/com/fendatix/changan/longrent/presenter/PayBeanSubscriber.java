/*
 * Takes the createPay response started by PaymentPresenter.loadPayCallBack and, after the base
 * success handling, passes its PayBean to the view's displayPayInfo; handleError is not
 * overridden, so failures use ApiSubscriber's handling.
 */
package com.fendatix.changan.longrent.presenter;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.PayBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class PayBeanSubscriber extends ApiSubscriber<BaseResult<PayBean>> {
    final PaymentPresenter presenter;

    PayBeanSubscriber(PaymentPresenter presenter, RxBaseView rxBaseView) {
        super(rxBaseView);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<PayBean> baseResult) {
        super.onSuccess(baseResult);
        presenter.getView().displayPayInfo(baseResult.getData());
    }
}
