/*
 * Shows the reply of OrderListPresenter.loadOrderList. On success the view gets showContent, the
 * order list and the page total, in that order. On error it gets showError with the request's
 * showLoading flag, and both paths skip a detached view.
 */
package com.fendatix.changan.presenter3;

import com.fendatix.changan.bean.BaseDataForBaseListBean;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.PageBean;
import com.fendatix.changan.bean.TestDriveOrderBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

import java.util.List;

class OrderListSubscriber extends ApiSubscriber<BaseResult<BaseDataForBaseListBean<TestDriveOrderBean>>> {
  final OrderListPresenter presenter;
  final boolean showLoading;

  OrderListSubscriber(OrderListPresenter presenter, RxBaseView view, boolean showLoading) {
    super(view);
    this.presenter = presenter;
    this.showLoading = showLoading;
  }

  @Override
  public void onError(Throwable e) {
    super.onError(e);

    if (presenter.isViewAttached()) {
      presenter.getView().showError(e, showLoading);
    }
  }

  @Override
  public void onSuccess(BaseResult<BaseDataForBaseListBean<TestDriveOrderBean>> baseDataForBeanBeanBaseResult) {
    super.onSuccess(baseDataForBeanBeanBaseResult);

    // The page and the list are read before the attach check, so a null data payload throws even
    // when no view is attached.
    PageBean pageBean = baseDataForBeanBeanBaseResult.getData().getPage();
    List<TestDriveOrderBean> list = baseDataForBeanBeanBaseResult.getData().getList();

    if (presenter.isViewAttached()) {
      presenter.getView().showContent();
      presenter.getView().setData(list);
      // A null page throws here, after setData has already run.
      presenter.getView().showOrderPage(pageBean.getTotal());
    }
  }
}
