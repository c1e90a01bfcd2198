/*
 * Drives the rental home screen. Each public method sends one RentOrderApi request and subscribes
 * a dedicated subscriber that holds this presenter and the view, most of them after showing a
 * modal loading indicator. Two RentOrderApi managers are fetched in onViewAttached, so a request
 * sent before that hook finds null fields. Callers build the maps for the map, filter and
 * long-rent calls; the city, store and store-car methods build their own. The long-rent call keeps
 * its map so the callback can hand it back to the view together with the payment cycles.
 */
package com.fendatix.changan.presenter2;

import com.fendatix.changan.api.RentOrderApi;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.BannerImageBean;
import com.fendatix.changan.home.LongRentHomeView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;
import com.fendatix.common.utils.java.CollectionUtils;

import java.util.HashMap;
import java.util.List;

public class CarListPresenter extends RxBasePresenter<LongRentHomeView> {
    private RentOrderApi rentOrderApi;
    private RentOrderApi rentOrderApi2;

    public void loadCarsByMap(HashMap<String, Object> params) {
        getView().showModalLoading();

        // The caller's map is sent to getDailyPrice as it is. ShortRentPriceSubscriber handles the
        // reply.
        mSubscriptions.add(rentOrderApi.getDailyPrice(params)
                .compose(new ResponseTransformer())
                .subscribe(new ShortRentPriceSubscriber(this, getView())));
    }

    public void loadCarsByFilter(HashMap<String, Object> params) {

        // No loading indicator is shown for this call. The reply goes to HomeTipSubscriber3.
        mSubscriptions.add(rentOrderApi.tipOrder(params)
                .compose(new ResponseTransformer())
                .subscribe(new HomeTipSubscriber3(this, getView())));

    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        rentOrderApi = ManagerFactory.getFactory().getManager(RentOrderApi.class);
        rentOrderApi2 = ManagerFactory.getFactory().getManager(RentOrderApi.class);
    }

    /**
     * 加载Home的Banner列表
     */
    public void loadBanners() {
        // Banners need no parameters or token and show no loading indicator. HomeBannerSubscriber
        // takes the list.
        mSubscriptions.add(rentOrderApi2.getBannerList()
                .compose(new ResponseTransformer())
                .subscribe(new HomeBannerSubscriber(this, getView())));
    }


    /**
     * 界面展示Banners
     *
     * @param bannerImageBeans
     */
    private void renderBanners(List<BannerImageBean> bannerImageBeans) {
        int size = CollectionUtils.size(bannerImageBeans);
        for (int i = 0; i < size; i++) {
            BannerImageBean bannerImageBean = bannerImageBeans.get(i);
            bannerImageBean.setPopupUrl(bannerImageBean.getPicUrl());
        }
        getView().displayBanners(bannerImageBeans);
    }

    /**
     * 根据城市名定位城市
     *
     * @param cityName
     */
    public void loadCarsByCityName(String cityName) {
        getView().showModalLoading();
        HashMap<String, Object> params = new HashMap<>();
        // Only the city name is sent, with no token. RentCitySubscriber handles the result.
        params.put("cityName", cityName);
        mSubscriptions.add(rentOrderApi.getCities(params)
                .compose(new ResponseTransformer())
                .subscribe(new RentCitySubscriber(this, getView())));
    }

    /**
     * 根据城市Id加载该城市的网点
     *
     * @param cityId
     */
    public void loadNearbyCars(long cityId) {
        getView().showModalLoading();
        HashMap<String, Object> params = new HashMap<>();

        params.put("cityId", cityId);
        // The latitude and longitude are read from GlobalContext when this method runs and are
        // sent with the city id.
        params.put("lat", GlobalContext.getInstance().getLatitude());
        params.put("lon", GlobalContext.getInstance().getLongitude());

        mSubscriptions.add(rentOrderApi.getStores(params)
                .compose(new ResponseTransformer())
                .subscribe(new RentStoreSubscriber(this, getView())));
    }

    /**
     * 请求网点的车列表
     *
     * @param accountType
     * @param storeId
     * @param page
     * @param rows
     * @param cityId
     */
    public void loadStoreCars(int accountType, long storeId, int page, int rows, long cityId) {
        getView().showModalLoading();
        HashMap<String, Object> params = new HashMap<>();

        params.put("access_token", GlobalContext.getInstance().getUserToken());
        params.put("accountType", accountType);
        params.put("storeId", storeId);
        // page and rows are passed through unchanged for paging. The request goes through
        // rentOrderApi2, and HomeCarListSubscriber takes the list.
        params.put("page", page);
        params.put("rows", rows);
        params.put("cityId", cityId);
        mSubscriptions.add(rentOrderApi2.getDailyPriceList(params)
                .compose(new ResponseTransformer())
                .subscribe(new HomeCarListSubscriber(this, getView())));
    }

    /**
     * 长租预下单，返回付款周期等
     *
     * @param params
     */
    public void loadLongRentCycles(HashMap<String, Object> params) {
        getView().showModalLoading();
        // LongRentCycleCallback holds the same map object, not a copy. Any later change the caller
        // makes to params shows up in what the view receives.
        mSubscriptions.add(rentOrderApi.calcOrder(params)
                .compose(new ResponseTransformer())
                .subscribe(new LongRentCycleCallback(this, getView(), params)));
    }
}
