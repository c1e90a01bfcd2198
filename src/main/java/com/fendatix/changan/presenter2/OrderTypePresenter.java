/*
 * Fetches invoice history of a given type for InvoiceTicketView and hands the reply to
 * InvoiceTicketSubscriber.
 */
package com.fendatix.changan.presenter2;

import com.fendatix.changan.api.CarShareApi2;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.home.InvoiceTicketView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.HashMap;

public class OrderTypePresenter extends RxBasePresenter<InvoiceTicketView> {

  private CarShareApi2 apiService;


  /**
   * showLoading sets the view's loading state and also goes to the subscriber. type is sent
   * alongside the user token.
   */
  public void loadOrders(boolean showLoading, int type) {
    getView().showLoading(showLoading);
    HashMap<String, Object> params = new HashMap<>();
    params.put("access_token", GlobalContext.getInstance().getUserToken());
    params.put("type", type);
    mSubscriptions.add(
        apiService.getInvoiceHistory(params)
            .compose(new ResponseTransformer<>())
            .subscribe(new InvoiceTicketSubscriber(this, getView(), showLoading))
    );
  }


  @Override protected void onViewAttached() {
    super.onViewAttached();
    // apiService is set only here, so loadOrders must not run before a view is attached.
    apiService = ManagerFactory.getFactory().getManager(CarShareApi2.class);
  }
}
