/*
 * Runs the deposit payment requests for a test-drive order: read the user's account deposit,
 * freeze the deposit for an order, request a payment tn, and post payment results. Each method
 * shows a modal loading and hands its reply to its own subscriber. The freeze reply and the
 * result-post reply both end by finishing the screen.
 */
package com.fendatix.changan.presenter3;

import com.fendatix.changan.api.TestDriveApi;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.view2.TestDriveSubmitView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.HashMap;

public class DepositPayPresenter extends RxBasePresenter<TestDriveSubmitView> {
  private TestDriveApi testDriveApi;

  public void loadDepositInfo() {
    getView().showModalLoading();
    mSubscriptions.add(testDriveApi.getUserAccount(GlobalContext.getInstance().getUserToken())
        .compose(new ResponseTransformer<>())
        .subscribe(new DepositInfoSubscriber(this, getView())));
  }

  public void payDeposit(long orderId) {
    getView().showModalLoading();

    mSubscriptions.add(testDriveApi.freezeDeposit(GlobalContext.getInstance().getUserToken(), orderId)
        .compose(new ResponseTransformer<>())
        .subscribe(new DepositPaySuccessSubscriber(this, getView())));
  }

  @Override
  protected void onViewAttached() {
    super.onViewAttached();
    // testDriveApi is set only here, and every request method in this class needs it.
    testDriveApi = ManagerFactory.getFactory().getManager(TestDriveApi.class);
  }

  public void loadPaymentTn(long orderId) {
    getView().showModalLoading();
    mSubscriptions.add(testDriveApi.prepay(GlobalContext.getInstance().getUserToken(), orderId)
        .compose(new ResponseTransformer<>())
        .subscribe(new PaymentTnSubscriber(this, getView())));
  }

  public void submitResults(String tn, String results) {
    // Returns before any request when no view is attached, since every later step calls getView().
    if (!isViewAttached()) {
      return;
    }
    getView().showModalLoading();
    HashMap<String, String> map = new HashMap<>();
    map.put("access_token", tn);
    map.put("results", results);
    mSubscriptions.add(testDriveApi.verifyPayPost(map)
        .compose(new ResponseTransformer<>())
        .subscribe(new DepositPayFinishSubscriber(this, getView())));
  }
}
