/*
 * Delivers the reply of DepositListPresenter.loadDeposits. On success it calls showContent and
 * then setData with the page's DepositionOnlineBean list; on failure it calls showError with the
 * showLoading flag that started the request.
 */
package com.fendatix.changan.presenter3;

import com.fendatix.changan.bean.BaseDataForBaseListBean;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.DepositionOnlineBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

import java.util.List;

class DepositListSubscriber extends ApiSubscriber<BaseResult<BaseDataForBaseListBean<DepositionOnlineBean>>> {
  final DepositListPresenter presenter;
  final boolean showLoading;

  DepositListSubscriber(DepositListPresenter presenter, RxBaseView view, boolean showLoading) {
    super(view);
    this.presenter = presenter;
    this.showLoading = showLoading;
  }

  @Override
  public void onError(Throwable e) {
    super.onError(e);
    // Both callbacks skip the view once it has detached.
    if (presenter.isViewAttached()) {
      presenter.getView().showError(e, showLoading);
    }
  }

  @Override
  public void onSuccess(BaseResult<BaseDataForBaseListBean<DepositionOnlineBean>> baseDataForBeanBeanBaseResult) {
    super.onSuccess(baseDataForBeanBeanBaseResult);

    // This read happens before the attach check, so getData() returning null throws even without a
    // view.
    List<DepositionOnlineBean> list = baseDataForBeanBeanBaseResult.getData().getList();

    if (presenter.isViewAttached()) {
      presenter.getView().showContent();
      presenter.getView().setData(list);
    }
  }
}
