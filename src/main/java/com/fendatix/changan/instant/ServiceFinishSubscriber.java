/*
 * On a successful evaluation submission for InstantOrderCancelPresenter, tells the view and then
 * closes the screen by finishing the view's context.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class ServiceFinishSubscriber extends ApiSubscriber<CommonResultBean> {
    final InstantOrderCancelPresenter presenter;

    ServiceFinishSubscriber(InstantOrderCancelPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommonResultBean result) {
        super.onSuccess(result);
        // onEvaluateSubmitted runs before finish, while the screen is still active.
        presenter.getView().onEvaluateSubmitted();
        presenter.getView().getViewContext().finish();
    }
}
