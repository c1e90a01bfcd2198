package com.fendatix.changan.instant;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class PhotoFreeCallback extends ApiSubscriber<CommonResultBean<Boolean>> {

  final InstantOrderPresenter2 presenter;

  PhotoFreeCallback(InstantOrderPresenter2 presenter, RxBaseView view) {
    super(view);
    this.presenter = presenter;
  }

  @Override
  public void onSuccess(CommonResultBean<Boolean> bean) {
    super.onSuccess(bean);
    // Expects data to hold an "isPhotoFree" entry; its value must be a Boolean before reaching
    // the view.
    presenter.getView().setTakeCarEnabled(bean.getData().get("isPhotoFree"));
  }
}
