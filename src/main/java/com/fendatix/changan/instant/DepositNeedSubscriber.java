/*
 * Decides from the InstantNeedDepositionBean in the reply whether a deposit must be paid. When
 * isNeed is true the bean goes to the view's showDeposition; otherwise a long toast says no
 * deposit top-up is needed for now and the user can order directly.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.InstantNeedDepositionBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

/**
 * use:充值数据
 */

class DepositNeedSubscriber extends ApiSubscriber<BaseResult<InstantNeedDepositionBean>> {
    final InstantOrderPresenter3 presenter;

    DepositNeedSubscriber(InstantOrderPresenter3 presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<InstantNeedDepositionBean> model) {
        super.onSuccess(model);
        // getData is used without a null check, so a reply without data throws at isNeed.
        InstantNeedDepositionBean our = model.getData();
        if (our.isNeed()) {
            presenter.getView().showDeposition(our);
        } else {
            presenter.getView().getViewContext().toastL("暂不需充值押金,请直接去下单");
        }
    }
}
