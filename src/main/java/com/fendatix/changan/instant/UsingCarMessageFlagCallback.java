/*
 * Shows the using-car message from an InstantOrderPresenter2 request on its take-car view,
 * together with the flag captured at construction.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.InstantUsingCarMessageBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class UsingCarMessageFlagCallback extends ApiSubscriber<BaseResult<InstantUsingCarMessageBean>> {

  final InstantOrderPresenter2 presenter;
  final boolean flag;

  UsingCarMessageFlagCallback(InstantOrderPresenter2 presenter, RxBaseView view, boolean flag) {
    super(view);
    this.presenter = presenter;
    this.flag = flag;
  }

  @Override
  public void onSuccess(BaseResult<InstantUsingCarMessageBean> bean) {
    super.onSuccess(bean);

    // The data is passed on as it arrives, null included, with the flag unchanged.
    presenter.getView().showTakeCarMessage(bean.getData(), flag);
  }
}
