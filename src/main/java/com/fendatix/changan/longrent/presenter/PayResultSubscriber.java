/*
 * Handles the payOrder response started by PaymentPresenter.loadRefund. After the base success
 * handling, its PayBean is shown through the same displayPayInfo that the createPay path uses.
 * Failures use ApiSubscriber's handling.
 */
package com.fendatix.changan.longrent.presenter;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.PayBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class PayResultSubscriber extends ApiSubscriber<BaseResult<PayBean>> {
    final PaymentPresenter presenter;

    PayResultSubscriber(PaymentPresenter presenter, RxBaseView rxBaseView) {
        super(rxBaseView);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<PayBean> baseResult) {
        super.onSuccess(baseResult);

        presenter.getView().displayPayInfo(baseResult.getData());
    }
}
