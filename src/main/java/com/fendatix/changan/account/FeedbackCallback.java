/*
 * Handles a successful feedback submission from AccountInfoPresenter. After the base success
 * handling it shows a short thank-you toast and finishes the screen.
 */
package com.fendatix.changan.account;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class FeedbackCallback extends ApiSubscriber<CommonResultBean> {

    final AccountInfoPresenter presenter;

    FeedbackCallback(AccountInfoPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommonResultBean beans) {
        super.onSuccess(beans);
        presenter.getView().getViewContext().toastS("感谢您的反馈，我们将竭尽全力让您满意");
        presenter.getView().getViewContext().finish();
    }

}
