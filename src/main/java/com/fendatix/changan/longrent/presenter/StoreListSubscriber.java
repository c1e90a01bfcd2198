/*
 * Turns a page of stores from changeStore into view updates for StoreListPresenter. On success it
 * reads the page info and the store list. While the view is attached, it then shows content, sets
 * the list and shows the page total through displayStoreIndex. Errors go to showError with the
 * loading mode the request began with.
 */
package com.fendatix.changan.longrent.presenter;

import com.fendatix.changan.bean.BaseDataForBaseListBean;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.LongRentStoreBean;
import com.fendatix.changan.bean.PageBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

import java.util.List;

class StoreListSubscriber extends ApiSubscriber<BaseResult<BaseDataForBaseListBean<LongRentStoreBean>>> {
    final StoreListPresenter presenter;
    /**
     * The showLoading flag that loadStores was called with.
     */
    final boolean showLoading;


    StoreListSubscriber(StoreListPresenter presenter, RxBaseView view, boolean showLoading) {
        super(view);
        this.presenter = presenter;
        this.showLoading = showLoading;
    }

    @Override
    public void handleError(Throwable e) {
        super.handleError(e);
        if (presenter.isViewAttached()) {
            presenter.getView().showError(e, showLoading);
        }
    }

    @Override
    public void onSuccess(
            BaseResult<BaseDataForBaseListBean<LongRentStoreBean>> baseDataForBaseListBeanBaseResult) {
        super.onSuccess(baseDataForBaseListBeanBaseResult);
        PageBean pageBean = baseDataForBaseListBeanBaseResult.getData().getPage();
        List<LongRentStoreBean> list = baseDataForBaseListBeanBaseResult.getData().getList();

        // This check stops a reply that arrives after the screen detached from touching the view.
        if (presenter.isViewAttached()) {
            presenter.getView().showContent();
            presenter.getView().setData(list);
            presenter.getView().displayStoreIndex(pageBean.getTotal());
        }
    }
}
