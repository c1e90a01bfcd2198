/*
 * Hands the payment data from PayPresenter's createPay request to its view after ApiSubscriber's
 * own success handling has run.
 */
package com.fendatix.changan.account;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.PayBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class PayCallback extends ApiSubscriber<BaseResult<PayBean>> {

    final PayPresenter presenter;

    PayCallback(PayPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<PayBean> baseResult) {
        super.onSuccess(baseResult);
        // Only the data part of the result is passed on, not the wrapper around it.
        presenter.getView().showBalancePay(baseResult.getData());
    }


}
