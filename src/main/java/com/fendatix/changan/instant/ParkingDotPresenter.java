/*
 * Sends three kinds of parking-lot request for ParkingDotView: recommended pick-up lots near a
 * position, return lots for a given lot, and the full detail of one lot. Each request builds a map
 * and sends it through the CarShareApi2 client assigned in onViewAttached, then hands the result
 * to a subscriber. Both list requests end up in showDotsCarParking. The client stays null until
 * the view attaches.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.api.CarShareApi2;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.view.instant.ParkingDotView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;
import com.fendatix.common.utils.android.LogUtils;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * 停车点相关请求
 */
public class ParkingDotPresenter extends RxBasePresenter<ParkingDotView> {
    private CarShareApi2 parkingApi;

    /**
     * 推荐停车点列表获取；type 为 -1 时附带车型筛选条件
     */
    public void submitCarParkingRequest(double longitude,
                                        double latitude,
                                        long hostId,
                                        String cscmPower,
                                        String cscmSeatS,
                                        int cssEndurance,
                                        String cscmId,
                                        int type
    ) {
        getView().showModalLoading();
        HashMap<String, Object> map = new HashMap<>();
        map.put("access_token", GlobalContext.getInstance().getUserToken());
        map.put("lon", longitude);
        map.put("lat", latitude);
        map.put("hostId", hostId);
        // Only type -1 adds the car filter values and the type itself. Any other type sends just
        // the token, position and hostId, so the filter arguments are ignored.
        if (type == -1) {
            map.put("cscmPower", cscmPower);
            map.put("cscmSeatS", cscmSeatS);
            map.put("cssEndurance", cssEndurance);
            map.put("cscmId", cscmId);
            map.put("type", type);
        }
        // The timeout wraps the raw request before ResponseTransformer is applied. This
        // subscription is not added to mSubscriptions.
        parkingApi.getPickParkingLots(map)
                .timeout(6000000, TimeUnit.SECONDS)
                .compose(new ResponseTransformer())
                .subscribe(new ParkingCarsSubscriber(this, getView()));
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        parkingApi = ManagerFactory.getFactory().getManager(CarShareApi2.class);
    }

    /**
     * 请求还车停车场
     */
    public void requestParkingPath(long pklId, double lon, double lat) {
        getView().showModalLoading();

        HashMap<String, Object> map = new HashMap<>();
        map.put("access_token", GlobalContext.getInstance().getUserToken());
        map.put("pklId", pklId);
        map.put("lon", lon);
        map.put("lat", lat);

        LogUtils.e("handleException","请求接口开始 ： ");
        // Uses the same timeout and the same untracked subscription as the pick-up list. The reply
        // goes to ParkingDotsSubscriber, which shows it through the same view method.
        parkingApi.getReturnParkingLots(map)
                .timeout(6000000, TimeUnit.SECONDS)
                .compose(new ResponseTransformer())
                .subscribe(new ParkingDotsSubscriber(this, getView()));
    }

    /**
     * 加载停车点详细信息
     */
    public void loadParkingDotDetail(long pklId) {
        getView().showModalLoading();
        final HashMap<String, Object> map = new HashMap<>();
        // Only the lot id is sent, with no access token.
        map.put("pklId", pklId);

        mSubscriptions.add(parkingApi.getParkingLotAllMsg(map)
                .compose(new ResponseTransformer())
                .subscribe(new ParkingDotDetailSubscriber(this, getView())));
    }

}
