/*
 * Requests the parking lots around a position for an order and hands the response to
 * ArbitraryPKListSubscriber, which shows the list on the view. The API client is obtained once in
 * the constructor. The single subscription field means each refresh cancels any previous pending
 * request before issuing its own.
 */
package com.fendatix.changan.instant;

import com.amap.api.maps.model.LatLng;
import com.fendatix.changan.api.CarShareApi2;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.view.instant.ArbitraryPkListView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;
import com.fendatix.common.support.RxHelper;

import java.util.HashMap;

/**
 * 任意取还功能
 */
public class ArbitraryPKPresenter extends RxBasePresenter<ArbitraryPkListView> {
    private CarShareApi2 arbitraryApi;

    private rx.Subscription subscription;

    public ArbitraryPKPresenter() {
        arbitraryApi = ManagerFactory.getFactory().getManager(CarShareApi2.class);
    }

    /**
     * 任意取还：按位置获取停车场列表，先取消上一次未完成的请求
     */
    public void refreshArbitraryPK(long orderId, LatLng lat) {
        getView().showModalLoading();
        final HashMap<String, Object> map = new HashMap<>();
        map.put("access_token", GlobalContext.getInstance().getUserToken());
        map.put("pklId", orderId);
        map.put("lat", lat.latitude);
        map.put("lon", lat.longitude);

        // Dropping the previous request first means only the latest refresh can reach the view.
        // The new subscription is also added to mSubscriptions.
        RxHelper.unsubscribeIfNotNull(subscription);
        subscription = arbitraryApi.getArbitraryParkingList(map)
                .compose(new ResponseTransformer())
                .subscribe(new ArbitraryPKListSubscriber(this, getView()));
        mSubscriptions.add(subscription);
    }


}
