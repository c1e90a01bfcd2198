/*
 * Handles the result of EmployeeInfoPresenter.loadDepartments. It passes the result straight to
 * the view's showAccountUpdateResult and does not call the base success handling.
 */
package com.fendatix.changan.account;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class SendCodeCallback extends ApiSubscriber<CommonResultBean> {

    final EmployeeInfoPresenter presenter;

    SendCodeCallback(EmployeeInfoPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommonResultBean beans) {
        presenter.getView().showAccountUpdateResult(beans);
    }

}
