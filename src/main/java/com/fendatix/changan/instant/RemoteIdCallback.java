/*
 * Reads remoteId from a ReturnCarPresenter response and starts the view's countdown with it.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

import java.math.BigDecimal;

class RemoteIdCallback extends ApiSubscriber<CommonResultBean> {

  final ReturnCarPresenter presenter;

  RemoteIdCallback(ReturnCarPresenter presenter, RxBaseView view) {
    super(view);
    this.presenter = presenter;
  }

  @Override
  public void onSuccess(CommonResultBean bean) {
    super.onSuccess(bean);
    String remoteIdString = bean.getData().get("remoteId").toString();
    // Parsing through BigDecimal accepts forms such as "12345.0" or "1.2345E4", which
    // Long.parseLong rejects. longValue then drops any fraction, so "12.9" becomes 12.
    long remoteId = new BigDecimal(remoteIdString).longValue();
    presenter.getView().showCountdown(remoteId);
  }
}
