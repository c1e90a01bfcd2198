package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

/**
 * The response body is ignored; any successful result just tells the return car view to show its
 * result.
 */
class ReturnCarResultCallback extends ApiSubscriber<BaseResult<Object>> {

  final ReturnCarPresenter presenter;

  ReturnCarResultCallback(ReturnCarPresenter presenter, RxBaseView view) {
    super(view);
    this.presenter = presenter;
  }

  @Override
  public void onSuccess(BaseResult<Object> bean) {
    super.onSuccess(bean);

    presenter.getView().dismissDialog();
  }
}
