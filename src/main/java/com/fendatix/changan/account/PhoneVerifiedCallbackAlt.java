/*
 * Handles PhoneChangePresenter.verifyEmailCode with the same steps as PhoneVerifiedCallback. These
 * are base success handling, a short toast, starting UpdateNewPhoneActivity and finishing the
 * current screen.
 */
package com.fendatix.changan.account;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.changan.ui.activity.user.UpdateNewPhoneActivity;
import com.fendatix.common.base.RxBaseView;

class PhoneVerifiedCallbackAlt extends ApiSubscriber<CommonResultBean> {
    final PhoneChangePresenter presenter;

    PhoneVerifiedCallbackAlt(PhoneChangePresenter presenter, RxBaseView view) {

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
