/*
 * Confirms with a short toast that the code requested by RefundPresenter2.sendVerifyCode was sent;
 * the response data is not read and the screen stays open.
 */
package com.fendatix.changan.wallet;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class SendCodeSubscriber extends ApiSubscriber<CommonResultBean> {
    final RefundPresenter2 presenter;

    SendCodeSubscriber(RefundPresenter2 presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommonResultBean data) {
        super.onSuccess(data);

        presenter.getView().getViewContext().toastS("验证码发送成功");
    }
}
