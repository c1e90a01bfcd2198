/*
 * Sends the return-car steps of a rental to the car API and routes each reply to a subscriber that
 * calls back into ReturnCarInfoView. Return info can be loaded by order or by parking lot, a
 * return check yields a remoteId for the view's countdown, queryRemoteId sends a remoteId with the
 * order to getOrderState, and submitReturnCar or submitReturnOrder send the return itself. Every
 * method except queryRemoteId first shows modal loading.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.api.CarShareApi2;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.view.instant.ReturnCarInfoView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;
import com.fendatix.common.utils.java.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReturnCarPresenter2 extends RxBasePresenter<ReturnCarInfoView> {
    private CarShareApi2 carApi = ManagerFactory.getFactory().getManager(CarShareApi2.class);

    /**
     * address is sent only when non-null and retParkingLot only when parkingLotId is non-zero, so
     * 0 means no parking lot; images go as one string joined by StringUtils.concat with a comma
     * separator.
     */
    public void submitReturnCar(List<String> images, long orderId, String orderCode, int orderType, String remark, int tag, long parkingLotId, String address) {
        getView().showModalLoading();
        Map hashMap = new HashMap();
        if (address != null) {
            hashMap.put("address", address);
        }
        hashMap.put("access_token", GlobalContext.getInstance().getUserToken());
        hashMap.put("images", StringUtils.concat(images, ","));
        hashMap.put("orderId", Long.valueOf(orderId));
        hashMap.put("orderCode", orderCode);
        hashMap.put("orderType", Integer.valueOf(orderType));
        hashMap.put("remark", remark);
        hashMap.put("tag", Integer.valueOf(tag));
        if (parkingLotId != 0) {
            hashMap.put("retParkingLot", Long.valueOf(parkingLotId));
        }
        // Fetches CarShareApi2 from the factory again rather than using carApi;
        // CloseLoadingSubscriber handles the reply.
        this.mSubscriptions.add(ManagerFactory.getFactory().getManager(CarShareApi2.class).getReturnCarInfo(hashMap).compose(new ResponseTransformer()).subscribe(new CloseLoadingSubscriber(this, getView())));
    }

    /**
     * The caller builds the whole request map; RemoteIdSubscriber2 then starts the countdown or
     * shows the dialog of reasons the return failed.
     */
    public void submitReturnCarCheck(HashMap<String, Object> hashMap) {
        getView().showModalLoading();
        this.mSubscriptions.add(carApi.returnCar(hashMap).compose(new ResponseTransformer()).subscribe(new RemoteIdSubscriber2(this, getView())));
    }

    /**
     * Sends token, order id, remoteId and order type to getOrderState without showing loading;
     * PublishResultSubscriber handles the reply.
     */
    public void queryRemoteId(long orderId, long remoteId, int orderType) {
        HashMap hashMap = new HashMap();
        hashMap.put("access_token", GlobalContext.getInstance().getUserToken());
        hashMap.put("orderId", Long.valueOf(orderId));
        hashMap.put("remoteId", Long.valueOf(remoteId));
        hashMap.put("orderType", Integer.valueOf(orderType));
        carApi.getOrderState(hashMap).compose(new ResponseTransformer()).subscribe(new PublishResultSubscriber(this, getView()));
    }

    public void queryReturnCarInfo(long orderId, int orderType) {
        getView().showModalLoading();
        this.mSubscriptions.add(carApi.getReturnCarInfoByOrder(orderId, orderType, GlobalContext.getInstance().getUserToken()).compose(new ResponseTransformer()).subscribe(new ReturnCarInfoSubscriber(this, getView())));
    }

    public void queryReturnCarInfoByLot(long orderId, int orderType, long parkingLotId) {
        getView().showModalLoading();
        this.mSubscriptions.add(carApi.getReturnCarInfoByParkingLot(orderId, orderType, parkingLotId, GlobalContext.getInstance().getUserToken()).compose(new ResponseTransformer()).subscribe(new ReturnCarInfoAltSubscriber(this, getView())));
    }

    /**
     * The caller-built map goes to freeReturnCar; BaseResultCompleteSubscriber then shows the
     * empty-return state.
     */
    public void submitReturnOrder(HashMap<String, Object> hashMap) {
        getView().showModalLoading();
        this.carApi.freeReturnCar(hashMap).compose(new ResponseTransformer()).subscribe(new BaseResultCompleteSubscriber(this, getView()));
    }
}
