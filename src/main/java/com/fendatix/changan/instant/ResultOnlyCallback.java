/*
 * After the base handling of a successful OrderSubmitPresenter request, only dismisses the view's
 * progress indicator. The response body is never read.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class ResultOnlyCallback extends ApiSubscriber<BaseResult<Object>> {

  final OrderSubmitPresenter presenter;

  ResultOnlyCallback(OrderSubmitPresenter presenter, RxBaseView view) {
    super(view);
    this.presenter = presenter;
  }

  @Override
  public void onSuccess(BaseResult<Object> bean) {
    super.onSuccess(bean);

    presenter.getView().dismissProgress();
  }
}
