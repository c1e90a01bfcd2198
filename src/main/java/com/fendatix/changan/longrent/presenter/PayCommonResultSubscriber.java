/*
 * Handles the payCallback response from PaymentPresenter.loadCommonResult. The CommonResultBean
 * goes only to the base class, and the view is then told onPaySuccess. Errors stay with
 * ApiSubscriber.
 */
package com.fendatix.changan.longrent.presenter;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class PayCommonResultSubscriber extends ApiSubscriber<CommonResultBean> {
    final PaymentPresenter presenter;

    PayCommonResultSubscriber(PaymentPresenter presenter, RxBaseView rxBaseView) {
        super(rxBaseView);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommonResultBean commonResultBean) {
        super.onSuccess(commonResultBean);
        presenter.getView().onPaySuccess();
    }
}
