/*
 * Handles a successful emergency-contact save made by
 * EmergencyContactPresenter.addEmergencyContact. It shows a long toast, sets the screen's result
 * to RESULT_OK so the calling screen can react, and then finishes the screen.
 */
package com.fendatix.changan.account;

import android.app.Activity;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class EmergencyContactAddCallback extends ApiSubscriber<CommonResultBean> {
    final EmergencyContactPresenter presenter;

    EmergencyContactAddCallback(EmergencyContactPresenter presenter, RxBaseView view) {

        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommonResultBean data) {
        presenter.getView().getViewContext().toastL("紧急联系人添加成功");
        presenter.getView().getViewContext().setResult(Activity.RESULT_OK);
        presenter.getView().getViewContext().finish();
    }
}
