/*
 * Fetches full information on one parking lot, keyed by pklId, and passes the reply to
 * ParkingDotDetailSubscriber2 for display.
 */
package com.fendatix.changan.presenter2;

import com.fendatix.changan.api.CarShareApi2;
import com.fendatix.changan.home.ParkingDotDetailView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.HashMap;

/**
 * 停车网点详情
 */
public class ParkingDotPresenter extends RxBasePresenter<ParkingDotDetailView> {

  private CarShareApi2 apiService;

  /**
   * Only pklId is sent; no user token is added to this request.
   */
  public void loadParkingDotDetail(long pklId) {
    getView().showModalLoading();
    HashMap<String, Object> params = new HashMap<>();
    params .put("pklId", pklId);
    mSubscriptions.add(
        apiService.getParkingLotAllMsg(params).compose(new ResponseTransformer<>()).subscribe(new ParkingDotDetailSubscriber2(this, getView()))
    );
  }

  @Override protected void onViewAttached() {
    super.onViewAttached();
    // Created on attach, so loadParkingDotDetail must follow onViewAttached.
    apiService = ManagerFactory.getFactory().getManager(CarShareApi2.class);
  }
}
