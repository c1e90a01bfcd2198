/*
 * Loads order lists for OrderDetailView from two services, each answering through its own
 * subscriber. loadPagedOrders uses CarShareApi2's platform order list, and loadOrderList uses
 * RentOrderApi's getMyOrders. Callers supply the whole parameter map; no token or other parameter
 * is added here. Both services come from onViewAttached, which must run first.
 */
package com.fendatix.changan.presenter2;

import com.fendatix.changan.api.CarShareApi2;
import com.fendatix.changan.api.RentOrderApi;
import com.fendatix.changan.home.OrderDetailView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.HashMap;

/**
 * 订单列表请求
 */
public class OrderListPresenter extends RxBasePresenter<OrderDetailView> {
  private RentOrderApi orderApi;
  private CarShareApi2 listApi;

  /**
   * showLoading drives the view's loading state and is passed on to the subscriber for error
   * reporting.
   */
  public void loadPagedOrders(boolean showLoading, HashMap<String, Object> map) {
    getView().showLoading(showLoading);
    mSubscriptions.add(
        listApi.getOrderListByPlatform(map).compose(new ResponseTransformer<>()).subscribe(new OrderListRefreshSubscriber(this, getView(), showLoading))
    );
  }

  /**
   * Same pattern as loadPagedOrders, but through orderApi and OrderListSubscriber.
   */
  public void loadOrderList(boolean showLoading, HashMap<String, Object> map) {
    getView().showLoading(showLoading);
    mSubscriptions.add(
        orderApi.getMyOrders(map).compose(new ResponseTransformer<>()).subscribe(new OrderListSubscriber(this, getView(), showLoading))
    );
  }

  @Override protected void onViewAttached() {
    super.onViewAttached();
    orderApi = ManagerFactory.getFactory().getManager(RentOrderApi.class);
    listApi = ManagerFactory.getFactory().getManager(CarShareApi2.class);
  }
}
