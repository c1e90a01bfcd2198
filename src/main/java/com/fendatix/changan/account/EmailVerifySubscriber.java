/*
 * Handles the email verification reply for ProfilePresenter.
 */
package com.fendatix.changan.account;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class EmailVerifySubscriber extends ApiSubscriber<CommonResultBean> {

    final ProfilePresenter presenter;

    EmailVerifySubscriber(ProfilePresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommonResultBean callback) {
        super.onSuccess(callback);
        // On success the view context shows a long toast confirming the email was sent, then the
        // current screen is finished.
        presenter.getView().getViewContext().toastL("已发送验证邮件");
        presenter.getView().getViewContext().finish();
    }
}
