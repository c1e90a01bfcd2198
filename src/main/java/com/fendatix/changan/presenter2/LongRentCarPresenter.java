/*
 * Requests the daily price list of long-rent cars for a store and city, and hands the reply to
 * LongRentCarSubscriber for display. carApi is created in onViewAttached, so that must happen
 * before loadLongRentCars, which also shows the modal loading indicator first.
 */
package com.fendatix.changan.presenter2;

import com.fendatix.changan.api.RentOrderApi;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.home.LongRentCarListView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.HashMap;

/**
 * 长租车辆列表请求
 */
public class LongRentCarPresenter extends RxBasePresenter<LongRentCarListView> {
  private RentOrderApi carApi;

  /**
   * Every argument goes into the request map under its own name, next to the user token; nothing
   * is checked or changed here.
   */
  public void loadLongRentCars(int accountType,long storeId,int page,int rows,long cityId) {
    getView().showModalLoading();
    HashMap<String, Object> params=new HashMap<>();
    params.put("access_token", GlobalContext.getInstance().getUserToken());
    params.put("accountType",accountType);
    params.put("storeId",storeId);
    params.put("page",page);
    params.put("rows",rows);
    params.put("cityId",cityId);

    mSubscriptions.add(
        carApi.getDailyPriceList(params).compose(new ResponseTransformer<>()).subscribe(new LongRentCarSubscriber(this, getView()))
    );
  }

  @Override protected void onViewAttached() {
    super.onViewAttached();
    carApi = ManagerFactory.getFactory().getManager(RentOrderApi.class);
  }
}
