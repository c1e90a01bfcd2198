package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

import java.math.BigDecimal;
import java.util.Map;

/**
 * A return accepted answers its lock command's remoteId; the view asks that command's outcome, as
 * after returnCar.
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

    presenter.getView().showCountdown(new BigDecimal(((Map<?, ?>) bean.getData()).get("remoteId").toString()).longValue());
  }
}
