/*
 * Passes the in-use car message returned for InstantOrderDetailPresenter to the view's
 * showUsingMessage after the base handling.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.InstantUsingCarMessageBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class UsingCarMessageSubscriber extends ApiSubscriber<BaseResult<InstantUsingCarMessageBean>> {
    final InstantOrderDetailPresenter presenter;

    UsingCarMessageSubscriber(InstantOrderDetailPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    /**
     * No null check is made, so the view receives the payload exactly as the response carried it.
     */
    @Override
    public void onSuccess(BaseResult<InstantUsingCarMessageBean> result) {
        super.onSuccess(result);
        presenter.getView().showUsingMessage(result.getData());
    }
}
