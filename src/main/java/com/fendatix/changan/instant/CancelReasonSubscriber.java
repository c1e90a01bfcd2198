/*
 * Hands the list of cancel reasons from a successful CancelOrderPresenter request straight to the
 * view.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.CancelReasonBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

import java.util.List;

class CancelReasonSubscriber extends ApiSubscriber<BaseResult<List<CancelReasonBean>>> {
    final CancelOrderPresenter presenter;

    CancelReasonSubscriber(CancelOrderPresenter presenter, RxBaseView mainView) {
        super(mainView);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<List<CancelReasonBean>> data) {
        super.onSuccess(data);
        // The list is forwarded exactly as received, null or empty included, with no filtering or
        // sorting here.
        presenter.getView().showCancelReasons(data.getData());
    }
}
