/*
 * Loads lists of instant orders for InstantUnitOrderView through CarShareApi2. Both public methods
 * send the same token, type and page parameters, but to different endpoints (getUnitAuditList and
 * getProjectOrderAuditList). Their subscribers update the view the same way. The service is
 * created in onViewAttached, which must run before either load.
 */
package com.fendatix.changan.presenter2;

import com.fendatix.changan.api.CarShareApi2;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.home.InstantUnitOrderView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.HashMap;

/**
 * 即时订单列表请求
 */
public class InstantOrderPresenter extends RxBasePresenter<InstantUnitOrderView> {

  private CarShareApi2 apiService;

  /**
   * showLoading drives the view's loading call and is also handed to the subscriber, which passes
   * it to showError on failure.
   */
  public void loadInstantOrders(boolean showLoading, int type, int page) {
    getView().showLoading(showLoading);
    HashMap<String, Object> params = new HashMap<>();
    params.put("access_token", GlobalContext.getInstance().getUserToken());
    params.put("type", type);
    params.put("page", page);
    mSubscriptions.add(
        apiService.getUnitAuditList(params)
            .compose(new ResponseTransformer<>())
            .subscribe(new InstantOrderListSubscriber(this, getView(), showLoading))
    );
  }

  /**
   * Uses the same parameters as loadInstantOrders; only the endpoint and the subscriber class
   * differ.
   */
  public void refreshInstantOrders(boolean showLoading, int type, int page) {
    getView().showLoading(showLoading);
    HashMap<String, Object> params = new HashMap<>();
    params.put("access_token", GlobalContext.getInstance().getUserToken());
    params.put("type", type);
    params.put("page", page);
    mSubscriptions.add(
        apiService.getProjectOrderAuditList(params)
            .compose(new ResponseTransformer<>())
            .subscribe(new InstantOrderRefreshSubscriber(this, getView(), showLoading))
    );
  }

  @Override protected void onViewAttached() {
    super.onViewAttached();
    apiService = ManagerFactory.getFactory().getManager(CarShareApi2.class);
  }
}
