package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.InstantOutLetsAreaBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.changan.view.instant.TakeCarView;
import com.fendatix.common.base.RxBaseView;

/**
 * Only usable with a view that is a TakeCarView, since a ClassCastException follows otherwise. Data must be
 * present to read the limit area.
 */
class LimitAreaCallback extends ApiSubscriber<BaseResult<InstantOutLetsAreaBean>> {

  final InstantOrderPresenter2 presenter;

  LimitAreaCallback(InstantOrderPresenter2 presenter, RxBaseView view) {
    super(view);
    this.presenter = presenter;
  }

  @Override
  public void onSuccess(BaseResult<InstantOutLetsAreaBean> bean) {
    super.onSuccess(bean);

    presenter.getView().showOutletAreas(bean.getData().getLimitArea());
  }
}
