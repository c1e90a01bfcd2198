/*
 * Handles a successful code request made through IdentityPresenter. It runs the base success
 * handling and shows a short toast, but unlike NewPhoneCodeCallback it starts no countdown.
 */
package com.fendatix.changan.account;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class NewPhoneCodeSentCallback extends ApiSubscriber<CommonResultBean> {
    final IdentityPresenter presenter;

    NewPhoneCodeSentCallback(IdentityPresenter presenter, RxBaseView view) {

        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommonResultBean data) {
        super.onSuccess(data);
        presenter.getView().getViewContext().toastS("验证码发送成功");
    }
}
