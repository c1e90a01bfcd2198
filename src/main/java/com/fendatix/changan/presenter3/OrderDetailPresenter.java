/*
 * Drives the order detail screen. Each public method sends one TestDriveApi request, passes it
 * through ResponseTransformer and subscribes a callback that updates the view. The API is fetched
 * from ManagerFactory in onViewAttached, so every request method must be called after the view is
 * attached, or carApi is still null. Subscriptions are kept in the inherited mSubscriptions.
 */
package com.fendatix.changan.presenter3;

import com.fendatix.changan.api.TestDriveApi;
import com.fendatix.changan.view2.TestDriveOrderView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.Map;

/**
 * Describe: 预约订单详情的Presenter
 */
public class OrderDetailPresenter extends RxBasePresenter<TestDriveOrderView> {

    private TestDriveApi carApi;

    /**
     * 加载某个订单的详情
     *
     * @param params
     */
    public void loadOrderDetail(Map<String, Object> params) {
        getView().showModalLoading();
        mSubscriptions.add(carApi.getOrderDetail(params).compose(new ResponseTransformer()).subscribe(new OrderDetailCallback(this, getView())));
    }

    /**
     * 取消订单！
     *
     * @param params
     */
    public void cancelOrder(Map<String, Object> params) {
        getView().showModalLoading();
        mSubscriptions.add(carApi.cancelOrder(params).compose(new ResponseTransformer()).subscribe(new CancelOrderCallback(this, getView())));
    }

    /**
     * 加载某个附加项的订单状态
     *
     * @param params
     */
    public void queryOrderStatus(Map<String, Object> params) {
        // Unlike the other requests, a status query shows no loading dialog.
        mSubscriptions.add(carApi.getOrderOperStatus(params).compose(new ResponseTransformer()).subscribe(new AttachedResultCallback(this, getView())));
    }

    /**
     * 开始订单！
     *
     * @param params
     */
    public void submitOrder(Map<String, Object> params) {
        getView().showModalLoading();
        // The drive-start request reports through ActionCallback, which sends the response to the
        // view on success and on business error alike.
        mSubscriptions.add(carApi.beginDrive(params).compose(new ResponseTransformer()).subscribe(new ActionCallback(this, getView())));
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        carApi = ManagerFactory.getFactory().getManager(TestDriveApi.class);
    }
}
