/*
 * Presenter for the activity booking screen that sends four requests, each showing a loading
 * dialog and subscribing a callback to the transformed response. Two APIs are used: CarShareApi
 * for the protocol text, and TestDriveApi for drive types, price and order saving. Both are
 * obtained in onViewAttached, so no request method may run before the view is attached.
 */
package com.fendatix.changan.presenter3;

import com.fendatix.changan.api.CarShareApi;
import com.fendatix.changan.api.TestDriveApi;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.view2.DeepOrderPriceView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * Describe: 活动预约的P
 */
public class OrderPresenter3 extends RxBasePresenter<DeepOrderPriceView> {

    private TestDriveApi carApi;
    private CarShareApi commonApi;

    /**
     * 获取协议Api
     */
    public void loadRecommendedCars() {
        getView().showModalLoading();
        Map<String, Object> params = new HashMap<>();
        // The protocol request carries the user's token and a fixed type of 2.
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        params.put("type", 2);
        mSubscriptions.add(commonApi.getProtocol(params).compose(new ResponseTransformer()).subscribe(new WebPageCallback(this, getView())));
    }

    /**
     * get推荐车型
     *
     * @param params
     */
    public void createOrder(HashMap<String, Object> params) {
        getView().showModalLoading();
        // Sends the caller's params to getDriveTypes, and VehicleStatusCallback receives the
        // result.
        mSubscriptions.add(carApi.getDriveTypes(params).compose(new ResponseTransformer()).subscribe(new VehicleStatusCallback(this, getView())));
    }

    /**
     * 获取计算价格的回调
     *
     * @param params
     */
    public void payOrder(HashMap<String, Object> params) {
        getView().showModalLoading();
        // Price calculation uses the caller's params unchanged, and PriceCallback handles the
        // response.
        mSubscriptions.add(carApi.getOrderPrice(params).compose(new ResponseTransformer()).subscribe(new PriceCallback(this, getView())));
    }

    /**
     * 保存订单信息
     * @param params
     */
    public void updateOrder(HashMap<String, Object> params) {
        getView().showModalLoading();
        // The order fields in params are sent to saveOrder, with ReportCallback as the subscriber.
        mSubscriptions.add(carApi.saveOrder(params).compose(new ResponseTransformer()).subscribe(new ReportCallback(this, getView())));
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();

        // The APIs are looked up here rather than in a constructor, so they exist only from the
        // first attach onward.
        carApi = ManagerFactory.getFactory().getManager(TestDriveApi.class);
        commonApi = ManagerFactory.getFactory().getManager(CarShareApi.class);
    }
}
