/*
 * Asks the server for a project flag and turns the answer into the view's refreshing state, with
 * CheckFlagSubscriber handling the reply. onViewAttached must run before checkFlag, because it
 * creates the API service that checkFlag sends through. Each request's subscription is added to
 * mSubscriptions.
 */
package com.fendatix.changan.presenter2;

import com.fendatix.changan.api.CarShareApi2;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.home.RefreshStateView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.HashMap;

public class CheckFlagPresenter extends RxBasePresenter<RefreshStateView> {

  private CarShareApi2 apiService;

  /**
   * Shows the modal loading indicator, then sends only the current user token.
   */
  public void checkFlag() {
    getView().showModalLoading();
    HashMap<String, Object> params = new HashMap<>();
    params.put("access_token", GlobalContext.getInstance().getUserToken());
    mSubscriptions.add(
        apiService.checkProjectFlag(params).compose(new ResponseTransformer<>()).subscribe(new CheckFlagSubscriber(this, getView()))
    );
  }

  @Override protected void onViewAttached() {
    super.onViewAttached();
    // apiService stays null until a view is attached, so checkFlag cannot run earlier.
    apiService = ManagerFactory.getFactory().getManager(CarShareApi2.class);
  }
}
