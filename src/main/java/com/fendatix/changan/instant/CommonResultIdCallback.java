/*
 * Sends the answer to a ReturnCarPresenter request to that presenter's view, along with the order
 * id captured when the callback was built.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class CommonResultIdCallback extends ApiSubscriber<CommonResultBean> {

  final ReturnCarPresenter presenter;

  /**
   * The response does not carry this order id, so it is kept here for showResult.
   */
  final long orderId;

  CommonResultIdCallback(ReturnCarPresenter presenter, RxBaseView view, long orderId) {
    super(view);
    this.presenter = presenter;
    this.orderId = orderId;
  }

  @Override
  public void onSuccess(CommonResultBean bean) {
    super.onSuccess(bean);
    presenter.getView().showResult(bean, orderId);
  }
}
