/*
 * Closes the current screen once an InstantOrderPresenter3 request succeeds. It serves
 * submitApprovalRequest, which cancels a booking through unbookOrder, and ignores the response
 * content.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class FinishOnSuccessSubscriber extends ApiSubscriber<CommonResultBean> {
    final InstantOrderPresenter3 presenter;

    FinishOnSuccessSubscriber(InstantOrderPresenter3 presenter, RxBaseView mainView) {
        super(mainView);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommonResultBean data) {
        super.onSuccess(data);
        presenter.getView().getViewContext().finish();
    }
}
