/*
 * Forwards the result of an EmployeeInfoPresenter request to its view's account-delete result
 * display.
 */
package com.fendatix.changan.account;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

/**
 * 公用结果
 */

class CommonResultObserver extends ApiSubscriber<CommonResultBean> {

    final EmployeeInfoPresenter presenter;

    CommonResultObserver(EmployeeInfoPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommonResultBean entity) {
        // super.onSuccess is not called, so only this view call runs on success.
        presenter.getView().showAccountDeleteResult(entity);
    }
}
