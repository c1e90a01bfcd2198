/*
 * Presenter for the long-rent page. Each fetch method calls RentOrderApi, composes the result with
 * ResponseTransformer and subscribes a dedicated subscriber that calls back into the view, adding
 * the subscription to mSubscriptions. Both API fields are set in onViewAttached, so fetches must
 * come after the view is attached. Banner results return through showBanners.
 */
package com.fendatix.changan.presenter2;

import com.fendatix.changan.api.RentOrderApi;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.BannerImageBean;
import com.fendatix.changan.home.LongRentPageView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;
import com.fendatix.common.utils.java.CollectionUtils;

import java.util.HashMap;
import java.util.List;

public class LongRentPresenter extends RxBasePresenter<LongRentPageView> {

  private RentOrderApi rentApi;
  /**
   * Fetched from the factory the same way as rentApi, and used only by loadBanners.
   */
  private RentOrderApi bannerApi;

  /**
   * Shows modal loading; the price and disabled dates come back through
   * DailyPriceAndDateSubscriber.
   */
  public void fetchDailyPrice(HashMap<String, Object> params) {
    getView().showModalLoading();
    mSubscriptions.add(rentApi.getDailyPrice(params)
        .compose(new ResponseTransformer<>())
        .subscribe(new DailyPriceAndDateSubscriber(this, getView())));
  }

  public void fetchPaymentInfo(HashMap<String, Object> params) {
    getView().showModalLoading();
    mSubscriptions.add(rentApi.getDailyPriceByTerm(params)
        .compose(new ResponseTransformer<>())
        .subscribe(new LongRentDailyPriceSubscriber(this, getView())));
  }

  /**
   * Unlike most fetches here, no loading indicator is shown; the result goes to
   * HomeTipSubscriber2.
   */
  public void fetchRentPrices(HashMap<String, Object> params) {
    mSubscriptions.add(rentApi.tipOrder(params)
        .compose(new ResponseTransformer<>())
        .subscribe(new HomeTipSubscriber2(this, getView())));
  }

  @Override
  protected void onViewAttached() {
    super.onViewAttached();
    //实例化Api
    rentApi = ManagerFactory.getFactory()
        .getManager(RentOrderApi.class);
    bannerApi = ManagerFactory.getFactory()
        .getManager(RentOrderApi.class);
  }

  /**
   * 长租城市网点信息
   */
  public void loadCityRentInfo(String cityName) {
    getView().showModalLoading();
    HashMap<String, Object> params = new HashMap<>();
    params.put("cityName", cityName);
    mSubscriptions.add(rentApi.getCities(params)
        .compose(new ResponseTransformer<>())
        .subscribe(new LongShortRentCitySubscriber2(this, getView())));
  }

  /**
   * 长租获取附近网点
   */
  public void loadNearbyCars(long cityId) {
    getView().showModalLoading();
    HashMap<String, Object> params = new HashMap<>();
    params.put("cityId", cityId);
    // The device position from GlobalContext is sent together with the city id.
    params.put("lat", GlobalContext.getInstance().getLatitude());
    params.put("lon", GlobalContext.getInstance().getLongitude());
    mSubscriptions.add(rentApi.getStores(params)
        .compose(new ResponseTransformer<>())
        .subscribe(new LongRentStoreSubscriber(this, getView())));
  }

  public void loadPaymentCycleTypes(HashMap<String, Object> params) {
    getView().showModalLoading();
    //请求
    mSubscriptions.add(rentApi.calcOrder(params)
        .compose(new ResponseTransformer<>())
        .subscribe(new PaymentCycleTypeSubscriber(this, getView(), params)));
  }

  public void loadBanners() {
    //请求
    mSubscriptions.add(bannerApi.getBannerList()
        .compose(new ResponseTransformer<>())
        .subscribe(new LongRentBannerSubscriber(this, getView())));
  }

  /**
   * Copies each banner's picture URL into its popup URL, changing the beans in place, then shows
   * the list.
   */
  void showBanners(List<BannerImageBean> banners) {
    int bannerSize = CollectionUtils.size(banners);
    for (int i = 0; i < bannerSize; i++) {
      BannerImageBean imageBean = banners.get(i);
      imageBean.setPopupUrl(imageBean.getPicUrl());
    }
    getView().displayBanners(banners);
  }
}
