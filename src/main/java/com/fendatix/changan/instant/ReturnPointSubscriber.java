/*
 * Passes ReturnCarPresenter's return point reply to the view's showReturnPoint as the whole
 * RequestReturnPointBean after the base ApiSubscriber success handling; errors get only the base
 * handling.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.RequestReturnPointBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class ReturnPointSubscriber extends ApiSubscriber<RequestReturnPointBean> {
    final ReturnCarPresenter presenter;

    ReturnPointSubscriber(ReturnCarPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(RequestReturnPointBean bean) {
        super.onSuccess(bean);
        presenter.getView().showReturnPoint(bean);
    }
}
