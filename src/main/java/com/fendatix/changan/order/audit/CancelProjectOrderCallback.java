/*
 * Handles the server reply to a project order cancellation sent by
 * OrderPresenter.cancelProjectOrder. After the base subscriber's own success handling, it shows a
 * toast saying the cancellation succeeded, sets the screen's result to RESULT_OK and closes it.
 */
package com.fendatix.changan.order.audit;

import android.app.Activity;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class CancelProjectOrderCallback extends ApiSubscriber<CommonResultBean> {
    final OrderPresenter presenter;

    CancelProjectOrderCallback(OrderPresenter presenter, RxBaseView context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommonResultBean baseResult) {
        super.onSuccess(baseResult);
        presenter.getView().getViewContext().toastS("订单取消成功");
        // The result is set before finish() so that Android delivers it with the closing activity.
        presenter.getView().getViewContext().setResult(Activity.RESULT_OK);
        presenter.getView().getViewContext().finish();
    }
}
