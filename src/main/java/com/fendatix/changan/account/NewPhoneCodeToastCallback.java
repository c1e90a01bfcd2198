/*
 * Handles a successful code request from IdentityPresenter in the same way as
 * NewPhoneCodeCallback, but the toast is long. It then starts the countdown on the screen.
 */
package com.fendatix.changan.account;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.changan.ui.activity.user.UpdatePhoneNewActivity;
import com.fendatix.common.base.RxBaseView;

class NewPhoneCodeToastCallback extends ApiSubscriber<CommonResultBean> {
    final IdentityPresenter presenter;

    NewPhoneCodeToastCallback(IdentityPresenter presenter, RxBaseView view) {

        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommonResultBean data) {
        super.onSuccess(data);
        // The cast after this line throws ClassCastException if the view context is not an
        // UpdatePhoneNewActivity.
        presenter.getView().getViewContext().toastL("验证码发送成功");
        ((UpdatePhoneNewActivity) presenter.getView().getViewContext()).startCountdown();
    }
}
