package com.fendatix.changan.presenter2;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.bean.UserAccountBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class UserAccountSubscriber2 extends ApiSubscriber<CommonResultBean<UserAccountBean>> {

  final HomePresenter presenter;

  UserAccountSubscriber2(HomePresenter presenter, RxBaseView rxBaseView) {
    super(rxBaseView);
    this.presenter=presenter;
  }

  @Override
  public void onSuccess(CommonResultBean<UserAccountBean> result) {
    super.onSuccess(result);
    // The account bean is read from the "accountInfo" key of the data map. A value of any other
    // type throws ClassCastException.
    presenter.getView()
        .displayUserAccount(result.getData().get("accountInfo"));
  }
}
