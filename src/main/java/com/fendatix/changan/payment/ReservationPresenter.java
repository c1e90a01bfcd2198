/*
 * Sends the reservation requests for a relay car order: cancel it, fetch its fee, pay the fee,
 * poll for the relay order, and verify a payment. Each method builds a parameter map that starts
 * with the user's access token, runs the call through ResponseTransformer and hands the reply to a
 * subscriber bound to this presenter and its view.
 */
package com.fendatix.changan.payment;

import com.fendatix.changan.api.CarsharePaymentApi;
import com.fendatix.changan.api.RelayApi;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.payment2.RelayCarSubscriptionView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.functions.Actions;

public class ReservationPresenter extends RxBasePresenter<RelayCarSubscriptionView> {
  /**
   * Both API managers are fetched at construction, unlike the presenters that fetch theirs in
   * onViewAttached.
   */
  private RelayApi reservationApi = ManagerFactory.getFactory().getManager(RelayApi.class);
  private CarsharePaymentApi paymentApi = ManagerFactory.getFactory().getManager(CarsharePaymentApi.class);

  public ReservationPresenter() {
  }

  public void cancelReservation(long order) {
    getView().showModalLoading();
    Map<String, Object> params = new HashMap<>();
    params.put("access_token", GlobalContext.getInstance().getUserToken());
    params.put("reservationOrderId", order);
    mSubscriptions.add(reservationApi.cancelReservation(params)
        .compose(new ResponseTransformer<>())
        .subscribe(new SubscriptionCancelSubscriber(this, getView())));
  }

  public void completeReservation(long order) {
    getView().showModalLoading();
    Map<String, Object> params = new HashMap<>();
    params.put("access_token", GlobalContext.getInstance().getUserToken());
    params.put("reservationOrderId", order);
    mSubscriptions.add(reservationApi.getPayReservationFee(params)
        .compose(new ResponseTransformer<>())
        .subscribe(new RelaySubscriptionSubscriber(this, getView())));
  }

  public void refreshReservation(long order) {
    // Turns the subscription control on before the request; ReservationOrderSubscriber turns it
    // off again on success, error and business error.
    getView().showSubscriptionEnabled(true);
    Map<String, Object> params = new HashMap<>();
    params.put("access_token", GlobalContext.getInstance().getUserToken());
    params.put("reservationOrderId", order);
    // Because delay comes before compose, a reply reaches ResponseTransformer and the subscriber 5
    // seconds after the server answers.
    mSubscriptions.add(reservationApi.getRelayOrderByReservationOrderId(params)
        .delay(5L, TimeUnit.SECONDS)
        .compose(new ResponseTransformer<>())
        .subscribe(new ReservationOrderSubscriber(this, getView())));
  }

  /**
   * bankType is sent to the server and also given to the subscriber, so the reply is handled for
   * the same bank type the fee was paid with.
   */
  public void payReservation(int bankType, double fee, double payFee, long order) {
    getView().showModalLoading();
    Map<String, Object> params = new HashMap<>();
    params.put("access_token", GlobalContext.getInstance().getUserToken());
    params.put("bankType", bankType);
    params.put("fee", fee);
    params.put("payFee", payFee);
    params.put("reservationOrderId", order);
    mSubscriptions.add(reservationApi.payReservationFee(params)
        .compose(new ResponseTransformer<>())
        .subscribe(new IndexedResultSubscriber(this, getView(), bankType)));
  }

  public void startPayment(long orderId, int bankType) {
    Map<String, Object> map = new HashMap<>();
    map.put("access_token", GlobalContext.getInstance().getUserToken());
    map.put("bankType", bankType);
    // tradeType is fixed at 4 for every call made from here.
    map.put("tradeType", 4);
    map.put("orderId", orderId);
    // This call is not added to mSubscriptions and both callbacks are no-ops, so the outcome is
    // dropped and no modal loading is shown.
    paymentApi.verifyPay(map)
        .compose(new ResponseTransformer<>())
        .subscribe(Actions.empty(), Actions.empty());
  }
}
