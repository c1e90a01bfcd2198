/*
 * Shows the using-car message from a ReturnCarPresenter request on its view. It matches
 * UsingCarMessageCallback in types and calls.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.InstantUsingCarMessageBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class UsingCarMessageCallbackB extends ApiSubscriber<BaseResult<InstantUsingCarMessageBean>> {

  final ReturnCarPresenter presenter;

  UsingCarMessageCallbackB(ReturnCarPresenter presenter, RxBaseView view) {
    super(view);
    this.presenter = presenter;
  }

  @Override
  public void onSuccess(BaseResult<InstantUsingCarMessageBean> bean) {
    super.onSuccess(bean);

    // The data goes to the view unchecked, null included.
    presenter.getView().showUsingCarMessage(bean.getData());
  }
}
