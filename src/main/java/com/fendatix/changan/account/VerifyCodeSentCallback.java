/*
 * Handles a successful PhoneChangePresenter.sendEmailCode call. It runs the base success handling
 * and then shows a short toast, with no countdown or navigation.
 */
package com.fendatix.changan.account;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class VerifyCodeSentCallback extends ApiSubscriber<CommonResultBean> {
    final PhoneChangePresenter presenter;

    VerifyCodeSentCallback(PhoneChangePresenter presenter, RxBaseView view) {

        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommonResultBean data) {
        super.onSuccess(data);
        presenter.getView().getViewContext().toastS("验证码发送成功");
    }
}
