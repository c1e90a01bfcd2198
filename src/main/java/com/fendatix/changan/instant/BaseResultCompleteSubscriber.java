/*
 * Handles the reply to ReturnCarPresenter2.submitReturnOrder: the payload is never read, and after
 * the base handler runs the view is told to show its empty-return state.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class BaseResultCompleteSubscriber extends ApiSubscriber<BaseResult<Object>> {
    final ReturnCarPresenter2 presenter;

    BaseResultCompleteSubscriber(ReturnCarPresenter2 returnCarPresenter2, RxBaseView rxBaseView) {
        super(rxBaseView);
        this.presenter = returnCarPresenter2;
    }

    @Override
    public void onSuccess(BaseResult<Object> baseResult) {
        super.onSuccess(baseResult);
        this.presenter.getView().showReturnEmpty();
    }
}
