/*
 * Drives the take-car steps for a TakeCarInfoView. Each call shows the modal loading and sends the
 * user's access_token with the order id and type to one CarShareApi2 endpoint, keeping the
 * subscription in mSubscriptions. confirmOrder fetches take-car info for TakeCarInfoSubscriber.
 * uploadOrderImages posts the photo list, after which OrderActionSubscriber tells the view the
 * step is complete.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.api.CarShareApi2;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.view.instant.TakeCarInfoView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderActionPresenter extends RxBasePresenter<TakeCarInfoView> {

    /**
     * Created once in the constructor and shared by both requests.
     */
    private CarShareApi2 orderApi;

    public OrderActionPresenter() {
        super();
        orderApi = ManagerFactory.getFactory().getManager(CarShareApi2.class);
    }

    public void confirmOrder(long orderId, int orderType) {
        getView().showModalLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("access_token", GlobalContext.getInstance().getUserToken());
        map.put("orderId", orderId);
        map.put("orderType", orderType);
        mSubscriptions.add(orderApi.getTakeCarInfo(map)
                .compose(new ResponseTransformer())
                .subscribe(new TakeCarInfoSubscriber(this, getView())));
    }

    public void uploadOrderImages(long orderId, int orderType, List<Map<String, Object>> images) {
        getView().showModalLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("access_token", GlobalContext.getInstance().getUserToken());
        map.put("orderId", orderId);
        map.put("orderType", orderType);
        // The image entries go under "imgs" as the list of maps itself.
        map.put("imgs", images);
        mSubscriptions.add(orderApi.submitTakeCarPic(map)
                .compose(new ResponseTransformer())
                .subscribe(new OrderActionSubscriber(this, getView())));
    }
}
