package com.fendatix.changan.presenter3;

import com.fendatix.changan.api.CarShareApi;
import com.fendatix.changan.api.TestDriveApi;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.support.SharedPreferencesUtil;
import com.fendatix.changan.view2.CarStoreView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.HashMap;

public class StorePresenter extends RxBasePresenter<CarStoreView> {

    private TestDriveApi apiService;
    private CarShareApi mShareApi;

    public void loadRentCity() {
        getView().showModalLoading();
        // The only parameter is the location city name held by GlobalContext.
        HashMap< String,Object> map = new HashMap<>();
        map.put("cityName", GlobalContext.getInstance().getLocationCity());
        mSubscriptions.add(
                mShareApi.getHost(map)
                        .compose(new ResponseTransformer())
                        .subscribe(new RentCityCallback(this, getView())));
    }

    public void loadStoreList(boolean showProgress,long lat1,long lon1) {
        getView().showLoading(showProgress);
        // The stored lat and lon are read as strings with "0" as the default, so a missing value
        // is sent as "0". They go to getStoreDistance together with the lat1 and lon1 arguments,
        // in the order the call lists them.
        String lat = SharedPreferencesUtil.getValue(getView().getViewContext(), "lat", "0").toString();
        String lon = SharedPreferencesUtil.getValue(getView().getViewContext(), "lon", "0").toString();
        mSubscriptions.add(
                apiService.getStoreDistance(GlobalContext.getInstance().getUserToken(),lon1,lat,lon,lat1)
                        .compose(new ResponseTransformer())
                        .subscribe(new StoreListCallback(this, getView(), showProgress)));
    }


    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        apiService = ManagerFactory.getFactory().getManager(TestDriveApi.class);
        mShareApi = ManagerFactory.getFactory().getManager(CarShareApi.class);
    }
}
