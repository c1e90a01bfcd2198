/*
 * Shows the span operate fee for InstantOrderPresenter: on success, the returned fee info goes to
 * the view's showSpanFee.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.InstantSpanOperateFeeInfo;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class SpanOperateFeeSubscriber extends ApiSubscriber<BaseResult<InstantSpanOperateFeeInfo>> {

    private final InstantOrderPresenter presenter;

    SpanOperateFeeSubscriber(InstantOrderPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<InstantSpanOperateFeeInfo> data) {
        super.onSuccess(data);
        presenter.getView().showSpanFee(data.getData());
    }

    /**
     * A business error skips the base handling and calls showSpanFee with null, so the view must
     * accept null as meaning no fee.
     */
    @Override
    public void onBusinessError(BaseResult<InstantSpanOperateFeeInfo> data, String code, String message) {
        presenter.getView().showSpanFee(null);
    }
}
