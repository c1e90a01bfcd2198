/*
 * Routes the paid detail list response from LongRentPayedPresenter to its view. Failures produce
 * showError with the request's isLoadMore flag. Success produces showContent followed by the list.
 * The base class's handling runs first in both paths.
 */
package com.fendatix.changan.longrent.presenter;

import com.fendatix.changan.bean.BaseDataForBaseListBean;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.LongRentPayedBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

import java.util.List;

class LongRentPayedSubscriber extends ApiSubscriber<BaseResult<BaseDataForBaseListBean<LongRentPayedBean>>> {
    final LongRentPayedPresenter presenter;
    final boolean isLoadMore;

    LongRentPayedSubscriber(LongRentPayedPresenter presenter, RxBaseView rxBaseView, boolean isLoadMore) {
        super(rxBaseView);
        this.presenter = presenter;
        this.isLoadMore = isLoadMore;
    }

    @Override
    public void handleError(Throwable e) {
        super.handleError(e);
        // The presenter may have lost its view by the time the call ends, so showError is only
        // sent while a view is attached.
        if (presenter.isViewAttached()) {
            presenter.getView().showError(e, isLoadMore);
        }
    }

    @Override
    public void onSuccess(BaseResult<BaseDataForBaseListBean<LongRentPayedBean>> baseResult) {
        super.onSuccess(baseResult);
        BaseDataForBaseListBean<LongRentPayedBean> longRentPayedResult = baseResult.getData();
        longRentPayedResult.getPage();
        // The list is read before the attach check. Only the view calls are skipped when the view
        // is gone.
        List<LongRentPayedBean> longRentPayedlist = longRentPayedResult.getList();

        if (presenter.isViewAttached()) {
            presenter.getView().showContent();
            presenter.getView().setData(longRentPayedlist);
        }
    }
}
