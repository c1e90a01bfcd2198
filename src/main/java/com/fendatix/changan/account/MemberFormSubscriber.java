/*
 * Passes the identity and driver form result from MemberPresenter2 straight to its view.
 */
package com.fendatix.changan.account;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class MemberFormSubscriber extends ApiSubscriber<BaseResult> {
    final MemberPresenter2 presenter;

    MemberFormSubscriber(MemberPresenter2 presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult bean) {
        // super.onSuccess is not called, so the base class's success handling is skipped.
        presenter.getView().showMemberStatusResult(bean);
    }
}
