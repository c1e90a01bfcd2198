/*
 * Delivers a violation list and its summary to ChargeTypePresenter's view, or shows the error with
 * the loading flag the request began with.
 */
package com.fendatix.changan.account;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.ViolationAndSummaryResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class ViolationSummarySubscriber extends ApiSubscriber<BaseResult<ViolationAndSummaryResultBean>> {
    final ChargeTypePresenter presenter;
    final boolean loading;

    ViolationSummarySubscriber(ChargeTypePresenter presenter, RxBaseView view, boolean loading) {
        super(view);
        this.presenter = presenter;
        this.loading = loading;
    }

    @Override
    public void handleError(Throwable e) {
        super.handleError(e);
        // Base error handling runs first, and the view is updated only while it is still attached.
        if (presenter.isViewAttached()) {
            presenter.getView().showError(e, loading);
        }
    }

    @Override
    public void onSuccess(BaseResult<ViolationAndSummaryResultBean> bean) {
        super.onSuccess(bean);
        presenter.getView().showContent();
        // The view gets the same list twice, once as plain data and once with the summary, and
        // then receives the whole result; success does not check attachment.
        presenter.getView().setData(bean.getData().getList());
        presenter.getView().showViolationList(bean.getData().getList(), bean.getData().getSummary());
        presenter.getView().showViolationSummaryResult(bean.getData());
    }
}
