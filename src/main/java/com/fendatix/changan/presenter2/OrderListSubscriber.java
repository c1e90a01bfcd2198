/*
 * Shows the orders from OrderListPresenter.loadOrderList on OrderDetailView, or the error on
 * failure. It behaves the same way as OrderListRefreshSubscriber.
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
class OrderListSubscriber extends ApiSubscriber<BaseResult<BaseDataForBaseListBean<OrderBean>>> {

  private final OrderListPresenter presenter;
  private final boolean loading;

  OrderListSubscriber(OrderListPresenter presenter, RxBaseView view, boolean loading) {
    super(view);
    this.presenter = presenter;
    this.loading = loading;
  }

  /**
   * The base handling runs first; showError, with the request's loading flag, is called only while
   * the view is attached.
   */
  @Override public void handleError(Throwable e) {
    super.handleError(e);
    if (presenter.isViewAttached()) {
      presenter.getView().showError(e, loading);
    }
  }

  @Override public void onSuccess(BaseResult<BaseDataForBaseListBean<OrderBean>> orderListResultBeanBaseResult) {
    super.onSuccess(orderListResultBeanBaseResult);
    // Page and list are read before the attach check, so they are taken from the reply even when
    // the view is gone.
    PageBean pageBean = orderListResultBeanBaseResult.getData().getPage();
    List<OrderBean> list = orderListResultBeanBaseResult.getData().getList();
    if (presenter.isViewAttached()) {
      presenter.getView().showContent();
      presenter.getView().setData(list);
      // The total of the page, not the size of the list, is what displayOrderType receives.
      presenter.getView().displayOrderType(pageBean.getTotal());
    }
  }
}
