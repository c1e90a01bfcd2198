/*
 * Sends the order actions of an instant rental's detail screen to the car API: photo upload,
 * remote car operation, two order-state calls and detail loading. Most actions first show a modal
 * loading indicator, then hand the reply to a subscriber in this package that holds this presenter
 * and calls back into OrderDetailView. InstantOrderDetailSubscriber3 caches order detail in
 * TravelCache, and queryInstantOrderDetail reads that cache instead of calling the API when there
 * is no connection.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.api.CarShareApi2;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.InstantOrderDetailBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.changan.support.TravelCache;
import com.fendatix.changan.view.instant.OrderDetailView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;
import com.fendatix.common.netstate.NetworkUtils;
import com.fendatix.common.utils.android.LogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InstantOrderPresenter4 extends RxBasePresenter<OrderDetailView> {

    /**
     * Created at construction, whereas PklPresenter and InstantCarUsingPresenter wait for
     * onViewAttached.
     */
    private CarShareApi2 carApi = ManagerFactory.getFactory().getManager(CarShareApi2.class);

    /**
     * type goes to ModalOperationSubscriber, where 1 leads to showOrderEnded and any other value
     * to showOrderCanceled; loadingType is sent as "orderType" and the maps go under "imgs".
     */
    public void uploadConditionImgs(long orderId, int loadingType, List<Map<String, Object>> maps, final int type) {
        getView().showModalLoading();
        HashMap<String, Object> map = new HashMap<>();
        map.put("access_token", GlobalContext.getInstance().getUserToken());
        map.put("orderId", orderId);
        map.put("orderType", loadingType);
        map.put("imgs", maps);
        mSubscriptions.add(carApi.submitTakeCarPic(map)
                .compose(new ResponseTransformer())
                .subscribe(new ModalOperationSubscriber(this, getView(), type)));
    }

    /**
     * Posts the token and order id to finishCheck; the reply goes to a plain ApiSubscriber built
     * on the view.
     */
    public void cancelOrder(long orderId) {
        String token = GlobalContext.getInstance().getUserToken();
        Map<String, Object> map = new HashMap<>();
        map.put("access_token", token);
        map.put("orderId", orderId);
        carApi.finishCheck(map)
                .compose(new ResponseTransformer())
                .subscribe(new ApiSubscriber(getView()));
    }

    /**
     * type is both sent as "type" and kept by CommonResultTypeSubscriber, where 4 means completed.
     */
    public void submitOrderType(long orderId, final int type, int loadingType) {
        getView().showModalLoading();
        HashMap<String, Object> map = new HashMap<>();
        map.put("access_token", GlobalContext.getInstance().getUserToken());
        map.put("orderId", orderId);
        map.put("type", type);
        map.put("orderType", loadingType);
        carApi.remoteOperateCar(map)
                .compose(new ResponseTransformer())
                .subscribe(new CommonResultTypeSubscriber(this, getView(), type));
    }

    /**
     * Posts the token and order id to cancelOrderLegacy; ModalLoadingSubscriber closes the loading
     * indicator on success.
     */
    public void confirmOrder(long orderId) {
        getView().showModalLoading();
        String token = GlobalContext.getInstance().getUserToken();
        Map<String, Object> map = new HashMap<>();
        map.put("access_token", token);
        map.put("orderId", orderId);
        carApi.cancelOrderLegacy(map)
                .compose(new ResponseTransformer())
                .subscribe(new ModalLoadingSubscriber(this, getView()));
    }

    public void queryInstantOrderDetail(long orderId, int loadingType, final boolean isLocal) {
        // Offline: show the cached order detail instead of requesting it
        if (!NetworkUtils.isConnectedByState(getView().getViewContext())) {
            InstantOrderDetailBean detailBean = TravelCache.getInstantOrderDetail();
            // With no cached detail the method returns without a loading indicator or any view
            // update.
            if (detailBean != null) {
                getView().showOrderDetail(detailBean, isLocal);
            }
            return;
        }
        getView().showModalLoading();
        HashMap<String, Object> map = new HashMap<>();
        map.put("access_token", GlobalContext.getInstance().getUserToken());
        map.put("orderId", orderId);
        LogUtils.e("getInstantOrderDetail", "orderId : " + orderId);
        mSubscriptions.add(carApi.getOrderDetail(map)
                .compose(new ResponseTransformer())
                .subscribe(new InstantOrderDetailSubscriber3(this, getView(), isLocal)));
    }
}
