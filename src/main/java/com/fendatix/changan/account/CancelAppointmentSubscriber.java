/*
 * Finishes a cancellation started by ViolationPresenter.cancelAppointment by showing a fixed toast
 * and closing the screen.
 */
package com.fendatix.changan.account;

import android.app.Activity;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class CancelAppointmentSubscriber extends ApiSubscriber<BaseResult> {
    final ViolationPresenter presenter;

    CancelAppointmentSubscriber(ViolationPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult bean) {
        super.onSuccess(bean);
        presenter.getView().getViewContext().toastL("您的预约已取消");
        // RESULT_OK is set before finish so that the screen that opened this one receives it as
        // the result.
        presenter.getView().getViewContext().setResult(Activity.RESULT_OK);
        presenter.getView().getViewContext().finish();
    }
}
