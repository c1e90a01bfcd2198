/*
 * Handles a successful code verification made through IdentityPresenter. After the base success
 * handling it shows a short toast and opens UpdateNewPhoneActivity. It then finishes the current
 * screen, so going back does not return to the verification step.
 */
package com.fendatix.changan.account;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.changan.ui.activity.user.UpdateNewPhoneActivity;
import com.fendatix.common.base.RxBaseView;

class PhoneChangeSuccessCallback extends ApiSubscriber<CommonResultBean> {
    final IdentityPresenter presenter;

    PhoneChangeSuccessCallback(IdentityPresenter presenter, RxBaseView view) {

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
