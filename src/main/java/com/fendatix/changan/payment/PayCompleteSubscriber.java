/*
 * Handles a successful payment verification for OrderPayPresenter.recharge. After the base
 * handling, it shows a short success toast and tells the view the payment has ended. The callback
 * data in the reply is not read.
 */
package com.fendatix.changan.payment;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.PayCallBackBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class PayCompleteSubscriber extends ApiSubscriber<BaseResult<PayCallBackBean>> {

    final OrderPayPresenter presenter;

    PayCompleteSubscriber(OrderPayPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<PayCallBackBean> result) {
        super.onSuccess(result);

        presenter.getView().getViewContext().toastS("充值成功");
        presenter.getView().onPayEnd();

    }
}
