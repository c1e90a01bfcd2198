/*
 * Shows a page of platform orders from OrderListPresenter.loadPagedOrders on OrderDetailView, or
 * the error when the request fails.
 */
package com.fendatix.changan.presenter2;

import com.fendatix.changan.bean.BaseDataForBaseListBean;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.OrderBean;
import com.fendatix.changan.bean.PageBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

import java.util.List;

/**
 * 订单列表的subscriber
 */
class OrderListRefreshSubscriber extends ApiSubscriber<BaseResult<BaseDataForBaseListBean<OrderBean>>> {

  private final OrderListPresenter presenter;
  /**
   * The showLoading value of the request, passed to showError together with the error.
   */
  private final boolean loading;

  OrderListRefreshSubscriber(OrderListPresenter presenter, RxBaseView view, boolean loading) {
    super(view);
    this.presenter = presenter;
    this.loading = loading;
  }

  @Override public void handleError(Throwable e) {
    super.handleError(e);
    // ApiSubscriber's handling always runs, but a reply arriving after the view detaches changes
    // nothing on screen.
    if (presenter.isViewAttached()) {
      presenter.getView().showError(e, loading);
    }
  }

  @Override public void onSuccess(BaseResult<BaseDataForBaseListBean<OrderBean>> listBaseResult) {
    super.onSuccess(listBaseResult);
    PageBean pageBean = listBaseResult.getData().getPage();
    List<OrderBean> list = listBaseResult.getData().getList();
    if (presenter.isViewAttached()) {
      presenter.getView().showContent();
      presenter.getView().setData(list);
      // The page total goes to displayOrderType. For example, 20 listed orders out of 135 in total
      // give displayOrderType(135).
      presenter.getView().displayOrderType(pageBean.getTotal());
    }
  }
}
