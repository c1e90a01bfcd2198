/*
 * Handles the reply for InstantOrderDetailPresenter.queryRemoteOrder. Success hands the whole
 * result to showDeleteResult, while a transport error and a business error both call onPkFinished
 * after the base handling.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class InstantOrderRemoteSubscriber extends ApiSubscriber<CommonResultBean> {
    final InstantOrderDetailPresenter presenter;

    InstantOrderRemoteSubscriber(InstantOrderDetailPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;

    }

    /**
     * Both failure paths end in onPkFinished, so the view gets the same callback whether the
     * request fails on the network or in business logic.
     */
    @Override
    public void handleError(Throwable e) {
        super.handleError(e);
        presenter.getView().onPkFinished();
    }

    @Override
    public void onSuccess(CommonResultBean commonResultBean) {
        super.onSuccess(commonResultBean);
        presenter.getView().showDeleteResult(commonResultBean);
    }

    @Override
    public void onBusinessError(CommonResultBean model, String errorCode, String errorDesc) {
        super.onBusinessError(model, errorCode, errorDesc);
        presenter.getView().onPkFinished();
    }
}
