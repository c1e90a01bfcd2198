/*
 * Routes the paid-record list response from LongRentPayedRecordPresenter to its view. On error the
 * view gets showError, and on success it gets showContent and then the list. isLoadMore is fixed
 * per request, so each callback tells the view whether it answers a first load or a further page.
 */
package com.fendatix.changan.longrent.presenter;

import com.fendatix.changan.bean.BaseDataForBaseListBean;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.LongRentPayedRecordBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

import java.util.List;

class LongRentPayedRecordSubscriber extends ApiSubscriber<BaseResult<BaseDataForBaseListBean<LongRentPayedRecordBean>>> {
    final LongRentPayedRecordPresenter presenter;
    final boolean isLoadMore;

    LongRentPayedRecordSubscriber(LongRentPayedRecordPresenter presenter, RxBaseView rxBaseView, boolean isLoadMore) {
        super(rxBaseView);
        this.presenter = presenter;
        this.isLoadMore = isLoadMore;
    }

    @Override
    public void handleError(Throwable e) {
        super.handleError(e);
        // The response can arrive after the view has detached, so the view is only touched while
        // attached; the base error handling runs either way.
        if (presenter.isViewAttached()) {
            presenter.getView().showError(e, isLoadMore);
        }
    }

    @Override
    public void onSuccess(BaseResult<BaseDataForBaseListBean<LongRentPayedRecordBean>> baseResult) {
        super.onSuccess(baseResult);
        // The list is taken from the payload before the attach check, so it is extracted even when
        // no view is left to show it.
        BaseDataForBaseListBean<LongRentPayedRecordBean> longRentPayedRecordResult = baseResult.getData();
        longRentPayedRecordResult.getPage();
        List<LongRentPayedRecordBean> longRentPayedRecordlist = longRentPayedRecordResult.getList();

        if (presenter.isViewAttached()) {
            // showContent runs before setData, so the view leaves its loading state before the
            // rows arrive.
            presenter.getView().showContent();
            presenter.getView().setData(longRentPayedRecordlist);
        }
    }
}
