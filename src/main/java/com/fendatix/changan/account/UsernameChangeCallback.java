/*
 * Handles a successful EmergencyContactPresenter.changeUsername call. After the base success
 * handling it shows a long toast, sets RESULT_OK for the calling screen and finishes.
 */
package com.fendatix.changan.account;

import android.app.Activity;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class UsernameChangeCallback extends ApiSubscriber<CommonResultBean> {
    final EmergencyContactPresenter presenter;

    UsernameChangeCallback(EmergencyContactPresenter presenter, RxBaseView view) {

        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommonResultBean data) {
        super.onSuccess(data);
        presenter.getView().getViewContext().toastL("用户名修改成功");
        presenter.getView().getViewContext().setResult(Activity.RESULT_OK);
        presenter.getView().getViewContext().finish();
    }
}
