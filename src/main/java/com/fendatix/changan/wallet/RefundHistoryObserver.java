/*
 * Shows one page of refund history from RefundHistoryPresenter, or the error with the request's
 * loading flag. The view is touched only while it is attached.
 */
package com.fendatix.changan.wallet;

import com.fendatix.changan.bean.BaseDataForBaseListBean;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.PageBean;
import com.fendatix.changan.bean.RefundHistoryBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

import java.util.List;

/**
 * 退款历史回调
 */

class RefundHistoryObserver extends ApiSubscriber<BaseResult<BaseDataForBaseListBean<RefundHistoryBean>>> {

    final RefundHistoryPresenter presenter;
    /**
     * Holds showLoadingBar from loadRefundHistory for use in showError.
     */
    final boolean loading;

    RefundHistoryObserver(RefundHistoryPresenter presenter, RxBaseView view, boolean loading) {
        super(view);
        this.presenter = presenter;
        this.loading = loading;
    }

    @Override
    public void handleError(Throwable e) {
        super.handleError(e);
        if (presenter.isViewAttached()) {
            presenter.getView().showError(e, loading);
        }
    }

    @Override
    public void onSuccess(BaseResult<BaseDataForBaseListBean<RefundHistoryBean>> historyBeanBaseDataBean) {
        super.onSuccess(historyBeanBaseDataBean);
        // Data and page are read before the attached check, so a reply missing them fails even
        // when no view is attached.
        List<RefundHistoryBean> data = historyBeanBaseDataBean.getData().getList();
        PageBean pageBean = historyBeanBaseDataBean.getData().getPage();
        if (presenter.isViewAttached()) {
            presenter.getView().showContent();
            presenter.getView().setData(data);
            // The total shown comes from the server's PageBean, not from the size of this page.
            presenter.getView().showPage(pageBean.getTotal());
        }
    }
}
