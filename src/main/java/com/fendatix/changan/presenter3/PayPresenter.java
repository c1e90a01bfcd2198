/*
 * Runs a two-step payment. confirmPayment calls applyRefund, and its DepositPaySubscriber then
 * calls requestPayment with the same bankType. requestPayment reads the user account and hands the
 * reply to PayInfoCallback, and it can also be called on its own.
 */
package com.fendatix.changan.presenter3;

import com.fendatix.changan.api.TestDriveApi;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.view2.TestDriveParamsView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

public class PayPresenter extends RxBasePresenter<TestDriveParamsView> {
  private TestDriveApi testDriveApi;

  public void requestPayment(int bankType) {
    getView().showModalLoading();
    mSubscriptions.add(testDriveApi.getUserAccount(GlobalContext.getInstance().getUserToken())
        .compose(new ResponseTransformer<>())
        .subscribe(new PayInfoCallback(this, getView(), bankType)));
  }

  public void confirmPayment(int bankType) {
    getView().showModalLoading();
    mSubscriptions.add(testDriveApi.applyRefund(GlobalContext.getInstance().getUserToken())
        .compose(new ResponseTransformer<>())
        .subscribe(new DepositPaySubscriber(this, getView(), bankType)));
  }

  @Override
  protected void onViewAttached() {
    super.onViewAttached();
    // testDriveApi is null until this runs, so both request methods need the view attached first.
    testDriveApi = ManagerFactory.getFactory().getManager(TestDriveApi.class);
  }
}
