/*
 * Handles the payOrder response from PayConfirmPresenter.loadPayDetail. After the base success
 * handling, the PayBean payload goes to the view's displayPayResult. Failures use ApiSubscriber's
 * handling, since handleError is not overridden.
 */
package com.fendatix.changan.longrent.presenter;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.PayBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class PayConfirmBeanSubscriber extends ApiSubscriber<BaseResult<PayBean>> {
    final PayConfirmPresenter presenter;

    PayConfirmBeanSubscriber(PayConfirmPresenter presenter, RxBaseView rxBaseView) {
        super(rxBaseView);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<PayBean> baseResult) {
        super.onSuccess(baseResult);
        presenter.getView().displayPayResult(baseResult.getData());
    }
}
