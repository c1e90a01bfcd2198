/*
 * Handles PhoneChangePresenter.verifyPhoneCode. On success it shows a short toast, starts
 * UpdateNewPhoneActivity and finishes the current screen. It does the same as
 * PhoneChangeSuccessCallback but is bound to PhoneChangePresenter.
 */
package com.fendatix.changan.account;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.changan.ui.activity.user.UpdateNewPhoneActivity;
import com.fendatix.common.base.RxBaseView;

class PhoneVerifiedCallback extends ApiSubscriber<CommonResultBean> {
    final PhoneChangePresenter presenter;

    PhoneVerifiedCallback(PhoneChangePresenter presenter, RxBaseView view) {

        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommonResultBean data) {
        super.onSuccess(data);
        presenter.getView().getViewContext().toastS("校验成功");
        presenter.getView().getViewContext().startActivity(UpdateNewPhoneActivity.createIntent());
        presenter.getView().getViewContext().finish();
    }
}
