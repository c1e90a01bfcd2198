/*
 * Reports a successful verification-code request from PhoneChangePresenter with a short toast
 * after the base success handling.
 */
package com.fendatix.changan.account;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

/**
 * 验证码发送回调
 */

class SendCodeObserver extends ApiSubscriber<CommonResultBean> {

    final PhoneChangePresenter presenter;

    SendCodeObserver(PhoneChangePresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommonResultBean entity) {
        super.onSuccess(entity);
        // toastS gives a brief message, while the mobile-change result uses the longer toastL.
        presenter.getView().getViewContext().toastS("验证码发送成功");
    }
}
