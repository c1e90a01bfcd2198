/*
 * Turns a page of car types into view updates for CarTypeListPresenter. On success it reads the
 * page info and the item list. While the view is attached, it then shows content, sets the list
 * and shows the page total. On error it calls showError with the loading mode the request started
 * with.
 */
package com.fendatix.changan.longrent.presenter;

import com.fendatix.changan.bean.BaseDataForBaseListBean;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.LongRentCarTypeDetailBean;
import com.fendatix.changan.bean.PageBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

import java.util.List;

class CarTypeListSubscriber extends ApiSubscriber<BaseResult<BaseDataForBaseListBean<LongRentCarTypeDetailBean>>> {

    final CarTypeListPresenter presenter;
    /**
     * The showLoading value from loadCarTypes, passed back to showError.
     */
    final boolean showLoading;

    CarTypeListSubscriber(CarTypeListPresenter presenter, RxBaseView view, boolean showLoading) {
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
            BaseResult<BaseDataForBaseListBean<LongRentCarTypeDetailBean>> baseDataForBaseListBeanBaseResult) {
        super.onSuccess(baseDataForBaseListBeanBaseResult);
        PageBean pageBean = baseDataForBaseListBeanBaseResult.getData().getPage();
        List<LongRentCarTypeDetailBean> list = baseDataForBaseListBeanBaseResult.getData().getList();
        // Checked after the response is read, so a view that detached while the request ran is
        // left untouched.
        if (presenter.isViewAttached()) {
            presenter.getView().showContent();
            presenter.getView().setData(list);
            presenter.getView().displayCarTypeIndex(pageBean.getTotal());
        }
    }
}
