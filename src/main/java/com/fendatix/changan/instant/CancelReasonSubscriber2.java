/*
 * Receives the cancel-reason list requested by CancelOrderPresenter.loadCancelRules. After the
 * base ApiSubscriber success handling, it passes that list unchanged to the view's
 * showMoreCancelReasons.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.CancelReasonBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

import java.util.List;

class CancelReasonSubscriber2 extends ApiSubscriber<BaseResult<List<CancelReasonBean>>> {

    private final CancelOrderPresenter presenter;

    CancelReasonSubscriber2(CancelOrderPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<List<CancelReasonBean>> data) {
        super.onSuccess(data);
        presenter.getView().showMoreCancelReasons(data.getData());
    }
}
