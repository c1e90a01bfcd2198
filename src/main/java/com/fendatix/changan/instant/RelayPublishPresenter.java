/*
 * Sends relay-car publish, republish, status, share, cancel and deduction requests for a
 * RelayCarPublishView2. Both API managers are obtained in the constructor, but each method calls
 * getView() to show the modal loading and so needs an attached view. Every method puts the user
 * token into a parameter map, passes the call through ResponseTransformer and subscribes its own
 * subscriber holding this presenter and the view. Publish and republish send the same place, time,
 * vehicle, position and parking-lot fields, but the first names the order and the second the
 * publish id.
 */
package com.fendatix.changan.instant;

import com.amap.api.maps.model.LatLng;
import com.fendatix.changan.api.CarShareApi2;
import com.fendatix.changan.api.RelayApi;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.view.instant.RelayCarPublishView2;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class RelayPublishPresenter extends RxBasePresenter<RelayCarPublishView2> {

    private CarShareApi2 carApi;
    private RelayApi publishApi;

    public RelayPublishPresenter() {
        super();
        carApi = ManagerFactory.getFactory().getManager(CarShareApi2.class);
        publishApi = ManagerFactory.getFactory().getManager(RelayApi.class);
    }

    /**
     * location must not be null, since its latitude and longitude are read directly. The reply
     * goes to RelayPublishResultSubscriber.
     */
    public void submitRelayPublish(String place, long publishTime, long orderId, String orderCode, int orderType,
                                   long vehicleId, LatLng location, List<Long> requirements) {
        getView().showModalLoading();
        HashMap<String, Object> params = new HashMap<>();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        params.put("address", place);
        // publishTime is taken as epoch milliseconds and sent as yyyy-MM-dd HH:mm:ss text in the
        // device's default time zone. Locale.US keeps the digits ASCII whatever the user's locale
        // is.
        params.put("relayStartTime", format.format(new Date(publishTime)));
        params.put("orderId", orderId);
        params.put("orderCode", orderCode);
        params.put("orderType", orderType);
        params.put("vehicleId", vehicleId);
        params.put("latitude", location.latitude);
        params.put("longitude", location.longitude);
        // The requirements list is sent under the parkinglotList key.
        params.put("parkinglotList", requirements);
        mSubscriptions.add(carApi.shareRelayCar(params)
                .compose(new ResponseTransformer<>())
                .subscribe(new RelayPublishResultSubscriber(this, getView())));
    }

    public void fetchPublishStatus(long publishId) {
        getView().showModalLoading();
        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        params.put("publishId", publishId);
        mSubscriptions.add(carApi.getRelayPublishInfo(params)
                .compose(new ResponseTransformer<>())
                .subscribe(new RelayPublishInfoSubscriber(this,getView())));
    }

    /**
     * Sends the same fields as submitRelayPublish, but identifies the publish by publishId with no
     * order id, code or type. The reply goes to RelayPublishCompleteSubscriber.
     */
    public void updateRelayPublish(String place, long publishTime, long publishId, long vehicleId,
                                   LatLng location, List<Long> requirements) {
        getView().showModalLoading();
        HashMap<String, Object> params = new HashMap<>();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        params.put("address", place);
        params.put("relayStartTime", format.format(new Date(publishTime)));
        params.put("publishId", publishId);
        params.put("vehicleId", vehicleId);
        params.put("latitude", location.latitude);
        params.put("longitude", location.longitude);
        params.put("parkinglotList", requirements);
        mSubscriptions.add(carApi.republishRelayCar(params)
                .compose(new ResponseTransformer<>())
                .subscribe(new RelayPublishCompleteSubscriber(this, getView())));
    }

    /**
     * appType is sent as platformType together with the publish id and share id;
     * RelayCloseSubscriber handles the reply.
     */
    public void shareRelayPublish(int appType, long publishId, long shareId) {
        getView().showModalLoading();
        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        params.put("platformType", appType);
        params.put("publishId", publishId);
        params.put("shareId", shareId);
        mSubscriptions.add(carApi.getRelayShareState(params)
                .compose(new ResponseTransformer<>())
                .subscribe(new RelayCloseSubscriber(this, getView())));
    }

    /**
     * Sends the order id, code and type to cancelRelayPublish; RelayCompleteSubscriber handles the
     * reply.
     */
    public void checkOrderPayment(long orderId, String orderCode, int orderType) {
        getView().showModalLoading();
        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        params.put("orderId", orderId);
        params.put("orderCode", orderCode);
        params.put("orderType", orderType);
        mSubscriptions.add(carApi.cancelRelayPublish(params)
                .compose(new ResponseTransformer<>())
                .subscribe(new RelayCompleteSubscriber(this, getView())));
    }

    /**
     * Queries RelayApi with the fixed flag CANCEL_PUBLISH_DEDUCTION and the publish id, getting
     * the status and fine for cancelling that publish; PublishStatusSubscriber closes the loading
     * and shows the result.
     */
    public void cancelPublishDeduction(long publishId) {
        getView().showModalLoading();
        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        params.put("flag", "CANCEL_PUBLISH_DEDUCTION");
        params.put("publishId", publishId);
        mSubscriptions.add(publishApi.getCancelPublishStatusAndFine(params)
                .compose(new ResponseTransformer<>())
                .subscribe(new PublishStatusSubscriber(this, getView())));
    }
}
