/*
 * Completes PaymentPresenter.createPayment: on success it closes the modal loading that method
 * opened and passes the PayBean to showPayInfo.
 */
package com.fendatix.changan.intelligent;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.PayBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class PaySubscriber extends ApiSubscriber<BaseResult<PayBean>> {

    final PaymentPresenter presenter;

    PaySubscriber(PaymentPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<PayBean> entity) {
        super.onSuccess(entity);
        // The loading is closed before the data is shown, and there is no success check before the
        // bean is passed on.
        presenter.getView().closeModalLoading();
        presenter.getView().showPayInfo(entity.getData());
    }
}
