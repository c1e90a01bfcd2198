/*
 * Handles the reply to a remote vehicle command sent by CarControlPresenter. Each overridden
 * outcome closes the commit dialog and reports a result status to the view. On success it passes
 * the server result, and on a business error it passes the error result along with the base
 * handling. On a transport error it builds a failed result and then shows the error.
 */
package com.fendatix.changan.payment;

import android.util.Log;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class ControlCommandSubscriber extends ApiSubscriber<CommonResultBean> {

    final CarControlPresenter presenter;

    ControlCommandSubscriber(CarControlPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }


    @Override
    public void handleError(Throwable throwable) {
        // Built locally with false, so the view gets a failure status even though no server result
        // arrived.
        CommonResultBean failedResult = new CommonResultBean( false);
        presenter.getView().showCommonResultStatus(failedResult);
        presenter.getView().hideCommitDialog();
        presenter.getView().showError(throwable);
    }

    @Override
    public void onSuccess(CommonResultBean commonResult) {
        Log.e("JP", "操作成功:"+commonResult.toString());
        presenter.getView().hideCommitDialog();
        if (presenter.isViewAttached()) presenter.getView().showCommonResultStatus(commonResult);
    }

    @Override
    public void onBusinessError(CommonResultBean errorResult, String errorCode, String errorMessage) {
        presenter.getView().hideCommitDialog();
        super.onBusinessError(errorResult, errorCode, errorMessage);
        presenter.getView().showCommonResultStatus(errorResult);
    }
}
