/*
 * Closes the current screen once the verification sent by WalletPresenter.submitPayCallback
 * succeeds; the response body is not read.
 */
package com.fendatix.changan.wallet;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.PayCallBackBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class PayCallbackSubscriber extends ApiSubscriber<BaseResult<PayCallBackBean>> {
    final WalletPresenter presenter;

    PayCallbackSubscriber(WalletPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<PayCallBackBean> data) {
        super.onSuccess(data);
        // finish runs only after the base success handling.
        presenter.getView().getViewContext().finish();
    }
}
