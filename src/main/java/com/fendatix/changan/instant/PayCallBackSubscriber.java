/*
 * After the base success handling, signals InstantOrderPresenter3's view through onDepositionPaid;
 * the PayCallBackBean in the reply is not read.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.PayCallBackBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class PayCallBackSubscriber extends ApiSubscriber<BaseResult<PayCallBackBean>>{
    final InstantOrderPresenter3 presenter;

    PayCallBackSubscriber(InstantOrderPresenter3 presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<PayCallBackBean> model) {
        super.onSuccess(model);
        presenter.getView().onDepositionPaid();

    }
}
