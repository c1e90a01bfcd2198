/*
 * Handles the reply to ReservationPresenter.refreshReservation. Each of its three overrides turns
 * the subscription control back off, and a successful reply hands the relay order id to the view's
 * countdown.
 */
package com.fendatix.changan.payment;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;
import com.google.gson.JsonObject;

class ReservationOrderSubscriber extends ApiSubscriber<BaseResult<JsonObject>> {
  final ReservationPresenter presenter;

  ReservationOrderSubscriber(ReservationPresenter presenter, RxBaseView view) {
    super(view);
    this.presenter = presenter;
  }

  @Override
  public void handleError(Throwable e) {
    super.handleError(e);
    // Both failure paths also call onSubscriptionEnd, which undoes the
    // showSubscriptionEnabled(true) that refreshReservation set before the request.
    presenter.getView().showSubscriptionEnabled(false);
    presenter.getView().onSubscriptionEnd();
  }

  @Override
  public void onSuccess(BaseResult<JsonObject> jsonObjectBaseResult) {
    super.onSuccess(jsonObjectBaseResult);
    presenter.getView().showSubscriptionEnabled(false);
    JsonObject data = jsonObjectBaseResult.getData();
    // Reads orderId from the JSON data, so a value of 1024 becomes
    // showSubscriptionCountdown(1024). A missing key makes get return null, and this line then
    // throws.
    long orderId = data.get("orderId").getAsLong();
    presenter.getView().showSubscriptionCountdown(orderId);
  }

  @Override
  public void onBusinessError(BaseResult<JsonObject> jsonObjectBaseResult, String code, String text) {
    super.onBusinessError(jsonObjectBaseResult, code, text);
    presenter.getView().showSubscriptionEnabled(false);
    presenter.getView().onSubscriptionEnd();
  }
}
