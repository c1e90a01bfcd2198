/*
 * Completes an appointment request that ViolationPresenter.applyAppointment starts, showing a
 * fixed toast on success.
 */
package com.fendatix.changan.account;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class AppointmentSubscriber extends ApiSubscriber<BaseResult> {
    final ViolationPresenter presenter;
    final String violationId;

    AppointmentSubscriber(ViolationPresenter presenter, RxBaseView view, String violationId) {
        super(view);
        this.presenter = presenter;
        this.violationId = violationId;
    }

    @Override
    public void onSuccess(BaseResult bean) {
        super.onSuccess(bean);
        presenter.getView().getViewContext().toastL("预约成功");
        // Reloading the same violation id refreshes the detail view so it reflects the new
        // appointment, and the reload shows its own modal loading.
        presenter.loadViolation(violationId);
    }
}
