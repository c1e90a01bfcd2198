/*
 * Completes a recharge for RechargePresenter. It shows a success toast, sets RESULT_OK on the
 * hosting activity and then finishes it, so the calling screen receives an OK result. setResult
 * must come before finish for that result to be delivered.
 */
package com.fendatix.changan.payment;

import android.app.Activity;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.PayCallBackBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class RechargeSuccessSubscriber extends ApiSubscriber<BaseResult<PayCallBackBean>> {
    final RechargePresenter presenter;

    RechargeSuccessSubscriber(RechargePresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<PayCallBackBean> result) {
        super.onSuccess(result);

        presenter.getView().getViewContext().toastS("充值成功");
        presenter.getView().getViewContext().setResult(Activity.RESULT_OK);
        presenter.getView().getViewContext().finish();

    }
}
