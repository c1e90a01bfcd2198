/*
 * When a cancel request succeeds, confirms it with a long toast and closes the screen with
 * RESULT_OK.
 */
package com.fendatix.changan.presenter3;

import android.app.Activity;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class CancelOrderCallback extends ApiSubscriber<BaseResult> {

    final OrderDetailPresenter presenter;

    CancelOrderCallback(OrderDetailPresenter presenter, RxBaseView rxBaseView) {
        super(rxBaseView);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult testDriveOrderBeanBaseResult) {
        super.onSuccess(testDriveOrderBeanBaseResult);
        presenter.getView().getViewContext().toastL("订单取消成功");
        // The result is set before finish so the calling screen receives RESULT_OK when this one
        // closes.
        presenter.getView().getViewContext().setResult(Activity.RESULT_OK);
        presenter.getView().getViewContext().finish();
    }
}
