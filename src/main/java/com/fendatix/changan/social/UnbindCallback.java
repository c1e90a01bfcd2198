/*
 * Finishes an unbind request for SocialPresenter by closing the loading dialog and reporting
 * success for the unbound platform.
 */
package com.fendatix.changan.social;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class UnbindCallback extends ApiSubscriber<BaseResult<Object>> {

    final SocialPresenter presenter;
    /**
     * Holds the platform type sent in the unbind request, which is passed on to showUnbindSuccess.
     */
    final int type;

    UnbindCallback(SocialPresenter presenter, RxBaseView rxBaseView, int type) {
        super(rxBaseView);
        this.presenter = presenter;
        this.type = type;
    }

    @Override
    public void onSuccess(BaseResult<Object> thirdStatus) {
        super.onSuccess(thirdStatus);
        presenter.getView().closeModalLoading();
        presenter.getView().showUnbindSuccess(type);
    }
}
