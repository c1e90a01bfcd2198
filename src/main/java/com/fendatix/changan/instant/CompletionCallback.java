/*
 * After the ApiSubscriber base has handled a successful OrderSubmitPresenter request, switches the
 * presenter's view to its empty state without reading the response body.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class CompletionCallback extends ApiSubscriber<BaseResult<Object>> {

  final OrderSubmitPresenter presenter;

  CompletionCallback(OrderSubmitPresenter presenter, RxBaseView view) {
    super(view);
    this.presenter = presenter;
  }

  @Override
  public void onSuccess(BaseResult<Object> bean) {
    super.onSuccess(bean);
    presenter.getView().showEmptyState();
  }
}
