/*
 * Tells the MobileChangePresenter's user through toastL that a verification code was sent, after
 * ApiSubscriber's own success handling; the response body is not read.
 */
package com.fendatix.changan.account;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class VerifyCodeCallback extends ApiSubscriber<CommonResultBean> {

    final MobileChangePresenter presenter;

    VerifyCodeCallback(MobileChangePresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommonResultBean resultBean) {
        super.onSuccess(resultBean);
        presenter.getView().getViewContext().toastL("验证码发送成功");
    }


}
