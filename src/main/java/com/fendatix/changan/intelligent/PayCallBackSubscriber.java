/*
 * Receives the getPayVerify reply from PaymentPresenter.queryPayCallback and hands the whole
 * BaseResult, not just its data, to showPayCallback.
 */
package com.fendatix.changan.intelligent;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.PayCallBackBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class PayCallBackSubscriber extends ApiSubscriber<BaseResult<PayCallBackBean>> {

    final PaymentPresenter presenter;

    PayCallBackSubscriber(PaymentPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<PayCallBackBean> entity) {
        super.onSuccess(entity);
        // Passing the full result gives the view the success flag and text as well as the
        // PayCallBackBean.
        presenter.getView().showPayCallback(entity);
    }
}
