/*
 * Receives the evaluation data requested through InstantOrderCancelPresenter and hands it to that
 * presenter's view via showEvaluate.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.InstantEvaluateBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class InstantEvaluateSubscriber extends ApiSubscriber<BaseResult<InstantEvaluateBean>> {
    final InstantOrderCancelPresenter presenter;

    InstantEvaluateSubscriber(InstantOrderCancelPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    /**
     * The payload is forwarded after the base handling without a null check, so the view must
     * accept null.
     */
    @Override
    public void onSuccess(BaseResult<InstantEvaluateBean> result) {
        super.onSuccess(result);
        presenter.getView().showEvaluate(result.getData());
    }
}
