/*
 * Finishes InstantOrderPresenter5's start-charge request: on success it toasts that charging
 * started, sets RESULT_OK with the extra hasStartCharge set to true, and finishes the view's
 * activity so its caller receives that result.
 */
package com.fendatix.changan.instant;

import android.app.Activity;
import android.content.Intent;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class StartChargeSubscriber extends ApiSubscriber<CommonResultBean> {
    final InstantOrderPresenter5 presenter;

    StartChargeSubscriber(InstantOrderPresenter5 presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommonResultBean result) {
        super.onSuccess(result);
        // The toast text means charging started.
        presenter.getView().getViewContext().toastS("开始充电");
        Intent intent = new Intent();
        // setResult must come before finish, or the caller does not receive the extra.
        intent.putExtra("hasStartCharge",true);
        presenter.getView().getViewContext().setResult(Activity.RESULT_OK,intent);
        presenter.getView().getViewContext().finish();
    }

}
