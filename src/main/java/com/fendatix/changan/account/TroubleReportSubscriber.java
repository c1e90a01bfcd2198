/*
 * Puts the trouble report list on TroubleReportPresenter's view, or shows the error with the
 * loading flag the request used.
 */
package com.fendatix.changan.account;

import com.fendatix.changan.bean.BaseDataForBaseListBean;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.CarReportTroubleBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class TroubleReportSubscriber extends ApiSubscriber<BaseResult<BaseDataForBaseListBean<CarReportTroubleBean>>> {
    final TroubleReportPresenter presenter;
    final boolean loading;

    TroubleReportSubscriber(TroubleReportPresenter presenter, RxBaseView view, boolean loading) {
        super(view);
        this.presenter = presenter;
        this.loading = loading;
    }

    @Override
    public void handleError(Throwable e) {
        // Base error handling runs first, and the view is updated afterwards only if it is still
        // attached.
        super.handleError(e);
        if (presenter.isViewAttached()) {
            presenter.getView().showError(e, loading);
        }
    }

    @Override
    public void onSuccess(BaseResult<BaseDataForBaseListBean<CarReportTroubleBean>> bean) {
        super.onSuccess(bean);
        // Success shows the content before it sets the list and, unlike the error path, does not
        // check that the view is attached.
        presenter.getView().showContent();
        presenter.getView().setData(bean.getData().getList());
    }
}
