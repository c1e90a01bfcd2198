/*
 * Forwards the raw result of a report submission to the view's showBaseResult after the base
 * success handling; no data field is read.
 */
package com.fendatix.changan.payment;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class ReportSubmitSubscriber extends ApiSubscriber<BaseResult> {
    final ReportSubmitPresenter presenter;

    ReportSubmitSubscriber(ReportSubmitPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult baseResult) {
        super.onSuccess(baseResult);

        presenter.getView().showBaseResult(baseResult);
    }

}
