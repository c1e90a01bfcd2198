/*
 * Completes PaymentPresenter.createPrePay by closing its modal loading and passing the
 * IntelligentPrePayBean to showPrePay.
 */
package com.fendatix.changan.intelligent;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.IntelligentPrePayBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class PrePaySubscriber extends ApiSubscriber<BaseResult<IntelligentPrePayBean>> {

    final PaymentPresenter presenter;

    PrePaySubscriber(PaymentPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<IntelligentPrePayBean> entity) {
        super.onSuccess(entity);
        presenter.getView().closeModalLoading();
        // The data is handed over without a success check, so a null bean reaches showPrePay
        // unchanged.
        presenter.getView().showPrePay(entity.getData());
    }
}
