package com.fendatix.changan.presenter2;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.bean.UserAccountBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class UserAccountSubscriber extends ApiSubscriber<CommonResultBean<UserAccountBean>> {

  final HomePresenter2 presenter;

  UserAccountSubscriber(HomePresenter2 presenter, RxBaseView view) {
    super(view);
    this.presenter = presenter;
  }

  @Override public void onSuccess(CommonResultBean<UserAccountBean> userAccountBeanBaseResult) {
    super.onSuccess(userAccountBeanBaseResult);
    // The account sits under the "accountInfo" key of data and must already be a UserAccountBean,
    // or ClassCastException is thrown.
    presenter.getView()
        .displayUserAccount(userAccountBeanBaseResult.getData().get("accountInfo"));
  }


}
