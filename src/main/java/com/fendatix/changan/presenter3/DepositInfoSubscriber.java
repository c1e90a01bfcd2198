package com.fendatix.changan.presenter3;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

import java.util.HashMap;

class DepositInfoSubscriber extends ApiSubscriber<CommonResultBean<HashMap<String, Object>>> {
  final DepositPayPresenter presenter;

  DepositInfoSubscriber(DepositPayPresenter presenter, RxBaseView view) {
    super(view);
    this.presenter = presenter;
  }

  @Override
  public void onSuccess(CommonResultBean<HashMap<String, Object>> commonResultBean) {
    super.onSuccess(commonResultBean);

    // A deposit entry that is not a HashMap throws ClassCastException. A missing
    // entry passes null to showSubmitParams.
    HashMap<String, Object> map = commonResultBean.getData().get("deposit");
    presenter.getView().showSubmitParams(map);
  }
}
