/*
 * Reacts to a successful payment check from PayPresenter by asking its view to refresh the
 * balance; the result body itself is not passed on.
 */
package com.fendatix.changan.account;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.PayCallBackBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class PayResultCallback extends ApiSubscriber<BaseResult<PayCallBackBean>> {

    final PayPresenter presenter;

    PayResultCallback(PayPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<PayCallBackBean> baseResult) {
        super.onSuccess(baseResult);
        presenter.getView().onBalanceRefresh();
    }


}
