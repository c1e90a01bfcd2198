/*
 * Builds request maps for instant orders and sends them through three API managers fetched in
 * onViewAttached, so each request method needs an attached view first. Most methods show a modal
 * loader, put the user's access token and the order id into a HashMap, apply ResponseTransformer
 * and subscribe a dedicated ApiSubscriber that calls back into this presenter's InstantOrderView.
 * loadOrderDetail also falls back to a cached order detail when the device is offline.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.api.AppConstants;
import com.fendatix.changan.api.CarShareApi;
import com.fendatix.changan.api.CarShareApi2;
import com.fendatix.changan.api.RelayApi;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.InstantOrderDetailBean;
import com.fendatix.changan.support.TravelCache;
import com.fendatix.changan.view.instant.InstantOrderView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;
import com.fendatix.common.netstate.NetworkUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class InstantOrderPresenter extends RxBasePresenter<InstantOrderView> {
  /**
   * The three API managers below stay null until onViewAttached assigns them.
   */
  private CarShareApi mApi;
  private CarShareApi2 mApi2;
  private RelayApi relayApi;

  /**
   * Passes the caller's parameters unchanged. The answer goes to UsingCarMessageSubscriber2 with
   * 1, the same subscriber that updateOrderLocation uses with its orderType.
   */
  public void reportLocation(HashMap<String, Object> params) {
    getView().showModalLoading();
    mApi2.reportLocation(params)
        .compose(new ResponseTransformer())
        .subscribe(new UsingCarMessageSubscriber2(this, getView(), 1));
  }

  /**
   * 获取订单详情
   *
   * @param orderId 订单号
   */
  public void loadOrderDetail(long orderId, int orderType, final boolean pollFlag) {
    // When offline, shows the last cached detail, if there is one, with the same poll flag and
    // sends no request. No loader is shown on this path.
    if (!NetworkUtils.isConnectedByState(getView().getViewContext())) {
      InstantOrderDetailBean bean = TravelCache.getInstantOrderDetail();
      if (bean != null) {
        getView().showOrderState(bean, pollFlag);
      }
      return;
    }
    getView().showModalLoading();
    HashMap<String, Object> param = new HashMap<>();
    param.put("access_token", GlobalContext.getInstance().getUserToken());
    param.put("orderId", orderId);
    rx.Subscription subscription;
    // Order type AppConstants.modeSix reads the order through the relay API with
    // InstantOrderDetailSubscriber2. Any other type uses the regular order-detail call with
    // OrderDetailSubscriber3.
    if(orderType==AppConstants.modeSix){
      subscription = relayApi.getRelayOrderInfoById(param).compose(new ResponseTransformer())
              .subscribe(new InstantOrderDetailSubscriber2(this, getView(), pollFlag));
    }else{
      subscription = mApi2.getOrderDetail(param).compose(new ResponseTransformer())
              .subscribe(new OrderDetailSubscriber3(this, getView(), pollFlag));
    }
    mSubscriptions.add(subscription);
  }

  /**
   * Nothing is added to the caller's map, so any token or order id must already be in it.
   * ReturnCarPresenterCallback shows the judgeReturnCar answer.
   */
  public void fetchOrderByParams(HashMap<String, Object> params) {
    getView().showModalLoading();
    mApi2.judgeReturnCar(params).compose(new ResponseTransformer()).subscribe(new ReturnCarPresenterCallback(this, getView()));
  }


  @Override
  protected void onViewAttached() {
    super.onViewAttached();
    mApi2 = ManagerFactory.getFactory().getManager(CarShareApi2.class);
    relayApi = ManagerFactory.getFactory().getManager(RelayApi.class);
    mApi = ManagerFactory.getFactory().getManager(CarShareApi.class);
  }


  /**
   * Looks up a relay share by its publish id rather than by an order id. RelayPublishSubscriber
   * handles the answer.
   */
  public void fetchPublishDetail(long relayPublishId) {
    getView().showModalLoading();
    HashMap<String,Object> hashMap = new HashMap<>();
    hashMap.put("access_token", GlobalContext.getInstance().getUserToken());
    hashMap.put("publishId", relayPublishId);

    mSubscriptions.add(
            mApi2.getRelayShareInfo(hashMap).
                    compose(new ResponseTransformer()).
                    subscribe(new RelayPublishSubscriber(this,getView()))
    );
  }

  /**
   * Uses OrderDetailSubscriber3 like the non-relay branch of loadOrderDetail, but here the poll
   * flag is always false. It also sends orderType and has no offline fallback.
   */
  public void fetchOrderInfo(long orderId, int orderType) {
    getView().showModalLoading();
    HashMap<String, Object> params = new HashMap<>();
    params.put("access_token", GlobalContext.getInstance().getUserToken());
    params.put("orderId", orderId);
    params.put("orderType", orderType);
    mApi2.getOrderInfo(params)
        .compose(new ResponseTransformer())
        .subscribe(new OrderDetailSubscriber3(this, getView(), false));
  }

  /**
   * 发起远程操作
   *
   * @param orderId 订单号
   * @param type    操作类型
   */
  public void queryOrderByType(long orderId, int type, int orderType) {
    // The type picks the remote operation and is also passed to ControlToastSubscriber, so the
    // handler knows which operation answered.
    getView().showModalLoading();
    HashMap<String, Object> param = new HashMap<>();
    param.put("access_token", GlobalContext.getInstance().getUserToken());
    param.put("orderId", orderId);
    param.put("type", type);
    param.put("orderType", orderType);
    mApi2.remoteOperateCar(param).compose(new ResponseTransformer()).subscribe(new ControlToastSubscriber(this, getView(), type));
  }


  public void fetchOrderCountByType(int type) {
    getView().showModalLoading();
    HashMap<String, Object> param = new HashMap<>();
    param.put("type", type);
    // The token is only added when the user is logged in, so the request also goes out for
    // signed-out users.
    if (GlobalContext.getInstance().loggedIn) {
      param.put("access_token", GlobalContext.getInstance().getUserToken());
    }

    mSubscriptions.add(
        mApi.getGuidePage(param).compose(new ResponseTransformer()).subscribe(new BannerListSubscriber(this, getView()))
    );
  }

  public void fetchParkingCompensationInfo(long orderId, int orderType) {
    Map<String, Object> param = new HashMap<>();
    param.put("access_token", GlobalContext.getInstance().getUserToken());
    param.put("orderId", orderId);
    param.put("orderType", orderType);

    // The subscription is delayed by five seconds, so the request leaves five seconds after this
    // call. No loader is shown.
    mApi2.getParkingCompensationInfo(param)
        .delaySubscription(5L, TimeUnit.SECONDS)
        .compose(new ResponseTransformer())
        .subscribe(new InformTextSubscriber(this, getView()));
  }


  public void fetchServicePrice(HashMap<String, Object> params) {
    getView().showModalLoading();
    mApi2.getServicePrice(params)
        .compose(new ResponseTransformer())
        .subscribe(new ServicePriceSubscriber(this, getView()));
  }

  /**
   * activityType is fixed at 2 here, in cancelActivityOrder and in queryOrderActivity. orderNumber
   * and orderType are also passed to ReturnCarSubscriber.
   */
  public void fetchActivityOrder(long orderNumber, int orderType) {
    HashMap<String, Object> param = new HashMap<>();
    param.put("access_token", GlobalContext.getInstance().getUserToken());
    param.put("orderId", orderNumber);
    param.put("orderType", orderType);
    param.put("activityType", 2);
    mSubscriptions.add(
        mApi2.receiveCoin(param)
            .compose(new ResponseTransformer())
            .subscribe(new ReturnCarSubscriber(this, getView(), orderNumber, orderType))
    );
  }

  /**
   * Sends the same four fields as fetchActivityOrder, but calls checkMemberShip and reports
   * through PassCheckSubscriber, without a loader.
   */
  public void cancelActivityOrder(long orderNumber, int orderType) {
    HashMap<String, Object> param = new HashMap<>();
    param.put("access_token", GlobalContext.getInstance().getUserToken());
    param.put("orderId", orderNumber);
    param.put("activityType", 2);
    param.put("orderType", orderType);

    mSubscriptions.add(
        mApi2.checkMemberShip(param).compose(new ResponseTransformer()).subscribe(new PassCheckSubscriber(this, getView()))
    );
  }

  /**
   * Sends only the token and the order id to getOilFee. OilFeeSubscriber handles the answer.
   */
  public void fetchOrderStatus(long orderId) {
    getView().showModalLoading();
    HashMap<String, Object> param = new HashMap<>();
    param.put("access_token", GlobalContext.getInstance().getUserToken());
    param.put("orderId", orderId);
    mApi2.getOilFee(param).compose(new ResponseTransformer()).subscribe(new OilFeeSubscriber(this, getView()));
  }

  /**
   * Sends no token. The parking lot is addressed only by its int id.
   */
  public void fetchParkingDotById(int parkingId) {
    getView().showModalLoading();
    HashMap<String, Object> param = new HashMap<>();
    param.put("pklId", parkingId);

    mSubscriptions.add(mApi2.getParkingLotAllMsg(param).compose(new ResponseTransformer()).subscribe(new ParkingDotDetailSubscriber2(this, getView())));
  }

  public void fetchParkingDot(long parkingId, double lon, double lat) {
    getView().showModalLoading();
    HashMap<String, Object> param = new HashMap<>();
    param.put("access_token", GlobalContext.getInstance().getUserToken());
    param.put("pklId", parkingId);
    // Coordinates are sent only when both are positive, so a zero or negative value in either one
    // drops both. For lon 106.5 and lat 29.5 both are sent; for lon 0 neither is.
    if (lon > 0 && lat > 0) {
      param.put("lon", lon);
      param.put("lat", lat);
    }

    mSubscriptions.add(
        mApi2.getReturnParkingLots(param).compose(new ResponseTransformer()).subscribe(new DotsCarParkingResultSubscriber(this, getView()))
    );
  }


  /**
   * Sends the caller's map unchanged to selfReturnCar. RemoteIdSubscriber handles the answer.
   */
  public void submitOrderData(HashMap<String, Object> paramsMap) {
    getView().showModalLoading();
    mApi2.selfReturnCar(paramsMap)
        .compose(new ResponseTransformer())
        .subscribe(new RemoteIdSubscriber(this, getView()));
  }

  /**
   * operateId is sent under the key remoteId and also passed to TimedResultSubscriber, which ties
   * the state answer to that id.
   */
  public void bindRemoteOrder(long orderId, long operateId, int orderType) {
    getView().showModalLoading();
    HashMap<String, Object> param = new HashMap<>();
    param.put("access_token", GlobalContext.getInstance().getUserToken());
    param.put("orderId", orderId);
    param.put("remoteId", operateId);
    param.put("orderType", orderType);

    mApi2
        .getOrderState(param)
        .compose(new ResponseTransformer())
        .subscribe(new TimedResultSubscriber(this, getView(), operateId));
  }


  /**
   * Sends the position and the order type to checkBindStation. BindStatusSubscriber handles the
   * answer.
   */
  public void reportOrderLocation(long orderId, double latitude, double longitude, int orderType) {
    getView().showModalLoading();
    HashMap<String, Object> param = new HashMap<>();
    param.put("access_token", GlobalContext.getInstance().getUserToken());
    param.put("orderId", orderId);
    param.put("latitude", latitude);
    param.put("longitude", longitude);
    param.put("orderType", orderType);
    mApi2.checkBindStation(param)
        .compose(new ResponseTransformer())
        .subscribe(new BindStatusSubscriber(this, getView()));
  }

  public void updateOrderLocation(long orderId, double latitude, double longitude, int orderType, int modelId) {
    // Order type 1 skips the modal loader, and every other type shows it.
    if (orderType != 1) {
      getView().showModalLoading();
    }
    HashMap<String, Object> param = new HashMap<>();
    param.put("access_token", GlobalContext.getInstance().getUserToken());
    param.put("orderId", orderId);
    param.put("latitude", latitude);
    param.put("longitude", longitude);


    mSubscriptions.add(
        mApi2.calcOrder(param).compose(new ResponseTransformer()).subscribe(new UsingCarMessageSubscriber2(this, getView(), orderType))
    );

  }

  /**
   * Passes the caller's map to getNearReturnPoint. ReturnPointCallback shows the result through
   * showReturnPointInfo.
   */
  public void updateOrderInfo(HashMap<String, Object> map) {
    getView().showModalLoading();
    mApi2.getNearReturnPoint(map).compose(new ResponseTransformer()).subscribe(new ReturnPointCallback(this, getView()));
  }

  /**
   * Sends the token, the order id and the order type to checkOrder. ReturnCarSubscriber2 handles
   * the answer.
   */
  public void checkOrder(long orderId, int orderType) {
    getView().showModalLoading();
    HashMap<String, Object> param = new HashMap<>();
    param.put("access_token", GlobalContext.getInstance().getUserToken());
    param.put("orderId", orderId);
    param.put("orderType", orderType);
    mApi2.checkOrder(param).compose(new ResponseTransformer()).subscribe(new ReturnCarSubscriber2(this, getView()));
  }

  public void fetchProtocol(int type) {
    getView().showModalLoading();
    HashMap<String, Object> map = new HashMap<>();
    map.put("access_token", GlobalContext.getInstance().getUserToken());
    map.put("type", type);
    // The cast to a raw Map lets the HashMap pass getProtocol's parameter type as it is.
    mSubscriptions.add(mApi.getProtocol((Map) map).compose(new ResponseTransformer()).subscribe(new WebContentSubscriber(this, getView())));
  }


  /**
   * Sends the caller's map to verifyReturnCar. CheckReturnCarSubscriber handles the answer.
   */
  public void payOrder(HashMap<String,Object> hashMap) {
    getView().showModalLoading();
    mApi2.verifyReturnCar(hashMap)
        .compose(new ResponseTransformer())
        .subscribe(new CheckReturnCarSubscriber(this, getView()));
  }

  /**
   * Sends the same four fields as fetchActivityOrder to getCoinActivity, with the loader shown.
   * ReceiveMoneySubscriber handles the answer.
   */
  public void queryOrderActivity(long orderId, int orderType) {
    getView().showModalLoading();
    HashMap<String, Object> params = new HashMap<>();
    params.put("access_token", GlobalContext.getInstance().getUserToken());
    params.put("orderId", orderId);
    params.put("activityType", 2);
    params.put("orderType", orderType);

    mSubscriptions.add(
        mApi2.getCoinActivity(params).compose(new ResponseTransformer()).subscribe(new ReceiveMoneySubscriber(this, getView()))
    );
  }
}
