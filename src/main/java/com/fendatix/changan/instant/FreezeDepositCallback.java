/*
 * Handles the answer to an InstantOrderPresenter2 request for one order. On success it tells the
 * view the take-car flow is cancelled and finishes the screen. On a business error with status
 * code "101" it opens the freeze-deposit screen for the same order in AppConstants.modeSix.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.api.AppConstants;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.changan.ui.activity.instant.InstantOrderFreezeFreezeDepositionActivity;
import com.fendatix.common.base.RxBaseView;

class FreezeDepositCallback extends ApiSubscriber<BaseResult> {

  final InstantOrderPresenter2 presenter;
  final long orderId;
  FreezeDepositCallback(InstantOrderPresenter2 presenter, RxBaseView view, long orderId) {
    super(view);
    this.presenter = presenter;
    this.orderId = orderId;
  }

  @Override
  public void onSuccess(BaseResult bean) {
    super.onSuccess(bean);

    presenter.getView().onTakeCarCancelled();
    presenter.getView().getViewContext().finish();
  }

  @Override
  public void onBusinessError(BaseResult result, String statusCode, String statusMessage) {
    super.onBusinessError(result, statusCode, statusMessage);

    // Only code "101" opens the deposit screen, and other codes get just the base handling.
    // statusCode must not be null, because equals is called on it.
    if (statusCode.equals("101")) {
      presenter.getView().getViewContext().startActivity(
          InstantOrderFreezeFreezeDepositionActivity.buildIntent(orderId, AppConstants.modeSix)
      );
    }
  }
}
