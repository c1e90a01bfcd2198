/*
 * Shows the violation detail loaded by ViolationPresenter.loadViolation, including the reload that
 * follows a booking.
 */
package com.fendatix.changan.account;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.ViolationBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class ViolationSubscriber extends ApiSubscriber<BaseResult<ViolationBean>> {
    final ViolationPresenter presenter;

    ViolationSubscriber(ViolationPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<ViolationBean> bean) {
        super.onSuccess(bean);
        // The data is passed on unchecked, and the view is used without an attachment check.
        presenter.getView().showViolation(bean.getData());
    }
}
