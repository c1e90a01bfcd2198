/*
 * Fetches one page of deposit records for the current user, from getDepositList in loadDeposits or
 * from getUnionpayList in refreshDeposits. The showLoading flag goes to the view at once and also
 * to the subscriber, which passes it back to showError.
 */
package com.fendatix.changan.presenter3;

import com.fendatix.changan.api.TestDriveApi;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.view2.DepositionOnlineView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

public class DepositListPresenter extends RxBasePresenter<DepositionOnlineView> {
  private TestDriveApi testDriveApi;

  public void loadDeposits(boolean showLoading, int pageIndex) {
    getView().showLoading(showLoading);
    // No page state is kept here; the caller chooses pageIndex on every call.
    mSubscriptions.add(testDriveApi.getDepositList(GlobalContext.getInstance().getUserToken(), pageIndex)
        .compose(new ResponseTransformer<>())
        .subscribe(new DepositListSubscriber(this, getView(), showLoading)));
  }

  public void refreshDeposits(boolean showLoading, int pageIndex) {
    getView().showLoading(showLoading);
    mSubscriptions.add(testDriveApi.getUnionpayList(GlobalContext.getInstance().getUserToken(), pageIndex)
        .compose(new ResponseTransformer<>())
        .subscribe(new DepositListRefreshSubscriber(this, getView(), showLoading)));
  }

  @Override
  protected void onViewAttached() {
    super.onViewAttached();
    testDriveApi = ManagerFactory.getFactory().getManager(TestDriveApi.class);
  }
}
