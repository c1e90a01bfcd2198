/*
 * Loads a car model's detail and its nearby stores for the test drive screen. Each request shows a
 * loading dialog and feeds CarModelCallback or CarStoreCallback. carApi is fetched in
 * onViewAttached, so both loaders depend on an attached view.
 */
package com.fendatix.changan.presenter3;

import com.fendatix.changan.api.TestDriveApi;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.support.SharedPreferencesUtil;
import com.fendatix.changan.view2.TestDriveCarModelView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

/**
 * Describe: 预约试驾详情的Presenter
 */
public class TestDriveDetailPresenter extends RxBasePresenter<TestDriveCarModelView> {

    private TestDriveApi carApi;

    @Override
    protected void onViewAttached() {
        super.onViewAttached();

        carApi = ManagerFactory.getFactory().getManager(TestDriveApi.class);
    }

    /**
     * 获取指定车型的  门店列表
     *
     * @param carModelId
     */
    public void loadStoreList(long carModelId) {
        getView().showModalLoading();
        // The stored location is read as strings; if none is saved, both lat and lon fall back to
        // "0" and are sent that way.
        String lat = SharedPreferencesUtil.getValue(getView().getViewContext(), "lat", "0").toString();
        String lon = SharedPreferencesUtil.getValue(getView().getViewContext(), "lon", "0").toString();
        String userToken = GlobalContext.getInstance().getUserToken();
        // The user token, location and car model id are sent together, with the second argument
        // fixed at 0L.
        mSubscriptions.add(carApi.getNearestStores(userToken, 0L, lat, lon, carModelId).compose(new ResponseTransformer()).subscribe(new CarStoreCallback(this, getView())));
    }

    /**
     * 获取车型详情
     *
     * @param carModelId
     */
    public void loadCarModel(long carModelId) {
        getView().showModalLoading();
        // The model detail request needs only the user token and the car model id.
        mSubscriptions.add(carApi.getModelDetail(GlobalContext.getInstance().getUserToken(), carModelId).compose(new ResponseTransformer()).subscribe(new CarModelCallback(this, getView())));
    }
}
