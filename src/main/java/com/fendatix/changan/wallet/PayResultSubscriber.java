/*
 * Passes the payment bean returned for WalletPresenter.payOrder to the view's showPayResult, after
 * the base success handling.
 */
package com.fendatix.changan.wallet;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.PayBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class PayResultSubscriber extends ApiSubscriber<BaseResult<PayBean>> {
    final WalletPresenter presenter;

    PayResultSubscriber(WalletPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<PayBean> data) {
        super.onSuccess(data);
        // The PayBean is handed over unchanged.
        presenter.getView().showPayResult(data.getData());
    }
}
