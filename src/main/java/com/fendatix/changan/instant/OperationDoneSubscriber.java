/*
 * On a successful reply the base handler runs and the ReturnCarPresenter view's onReturnSuccess is
 * called; the BaseResult payload is never read, so any content it carries is ignored.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class OperationDoneSubscriber extends ApiSubscriber<BaseResult<Object>> {
    final ReturnCarPresenter presenter;

    OperationDoneSubscriber(ReturnCarPresenter returnCarPresenter, RxBaseView rxBaseView) {
        super(rxBaseView);
        this.presenter = returnCarPresenter;
    }

    @Override
    public void onSuccess(BaseResult<Object> baseResult) {
        super.onSuccess(baseResult);
        this.presenter.getView().onReturnSuccess();
    }
}
