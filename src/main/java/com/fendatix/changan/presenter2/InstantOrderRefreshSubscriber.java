/*
 * Handles the reply of InstantOrderPresenter.refreshInstantOrders the same way
 * InstantOrderListSubscriber does. Errors go to showError with the loading flag, and a successful
 * page is shown as content with its list and page total, each only while the view is attached.
 */
package com.fendatix.changan.presenter2;

import com.fendatix.changan.bean.BaseDataForBaseListBean;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.InstantUnitOrderBean;
import com.fendatix.changan.bean.PageBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

import java.util.List;

class InstantOrderRefreshSubscriber extends ApiSubscriber<BaseResult<BaseDataForBaseListBean<InstantUnitOrderBean>>> {

  private final InstantOrderPresenter presenter;
  private final boolean loading;

  InstantOrderRefreshSubscriber(InstantOrderPresenter presenter, RxBaseView view, boolean loading) {
    super(view);
    this.presenter = presenter;
    this.loading = loading;
  }

  /**
   * ApiSubscriber's handling runs first, and the view call is skipped after detach, so a late
   * error updates nothing.
   */
  @Override public void handleError(Throwable e) {
    super.handleError(e);
    if (presenter.isViewAttached()) {
      presenter.getView().showError(e, loading);
    }
  }

  @Override public void onSuccess(BaseResult<BaseDataForBaseListBean<InstantUnitOrderBean>> baseDataForBaseListBeanBaseResult) {
    super.onSuccess(baseDataForBaseListBeanBaseResult);
    List<InstantUnitOrderBean> list = baseDataForBaseListBeanBaseResult.getData().getList();
    PageBean pageBean = baseDataForBaseListBeanBaseResult.getData().getPage();
    if (presenter.isViewAttached()) {
      presenter.getView().showContent();
      presenter.getView().setData(list);
      // For example, a page of 10 orders out of 57 gives setData 10 items and
      // displayInstantUnitOrderType(57).
      presenter.getView().displayInstantUnitOrderType(pageBean.getTotal());

    }
  }
}
