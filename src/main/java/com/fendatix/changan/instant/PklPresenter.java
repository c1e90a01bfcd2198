/*
 * Loads string lists for a car or a parking lot and shows them on a StringListView: each query
 * shows modal loading, sends a single id with no access token, and routes the reply through
 * CarImageListSubscriber or PklListSubscriber to showStringList. carApi is only set in
 * onViewAttached, so the queries must come after the view is attached.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.api.CarShareApi2;
import com.fendatix.changan.view.instant.StringListView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.HashMap;

public class PklPresenter extends RxBasePresenter<StringListView> {

    private CarShareApi2 carApi;

    public void queryRemoteCarInfo(long mCarId) {
        getView().showModalLoading();
        HashMap<String, Object> map = new HashMap<>();
        map.put("carId", mCarId);
        mSubscriptions.add(carApi.getReturnCarDetail(map).compose(new ResponseTransformer()).subscribe(new CarImageListSubscriber(this, getView())));
    }

    public void queryPklInfo(long mId) {
        getView().showModalLoading();
        HashMap<String, Object> map = new HashMap<>();
        map.put("pklId", mId);
        mSubscriptions.add(carApi.getParkingDetailMsg(map).compose(new ResponseTransformer()).subscribe(new PklListSubscriber(this, getView())));
    }


    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        carApi = ManagerFactory.getFactory().getManager(CarShareApi2.class);
    }
}
