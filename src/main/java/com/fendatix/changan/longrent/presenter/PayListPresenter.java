/*
 * Runs four long-rent order requests against RentOrderApi for a LongRentOrderView. Each adds its
 * call to mSubscriptions and passes the result to its own subscriber: cancelOrder to
 * ResultSubscriber, getDailyPrice to PriceSubscriber, cancelRelet to RefreshSubscriber,
 * getOrderDetail to OrderDetailSubscriber. The first three show a modal loading, while loadPayList
 * shows the list loading state.
 */
package com.fendatix.changan.longrent.presenter;

import com.fendatix.changan.api.RentOrderApi;
import com.fendatix.changan.longrent.LongRentOrderView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.HashMap;

/**
 * 长租已支付列表订单
 */

public class PayListPresenter extends RxBasePresenter<LongRentOrderView> {
    private RentOrderApi orderApi;

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        // orderApi is only assigned here, so every load method depends on the view having been
        // attached first.
        orderApi = ManagerFactory.getFactory().getManager(RentOrderApi.class);
    }

    //长租预计退车费用
    public void loadRefundInfo(HashMap<String, Object> map) {
        getView().showModalLoading();
        mSubscriptions.add(orderApi.cancelOrder(map)
                .compose(new ResponseTransformer<>())
                .subscribe(new ResultSubscriber(PayListPresenter.this, getView())));
    }

    //长租续租费用
    public void loadLongRentInfo(HashMap<String, Object> map) {
        getView().showModalLoading();
        mSubscriptions.add(orderApi.getDailyPrice(map)
                .compose(new ResponseTransformer<>())
                .subscribe(new PriceSubscriber(PayListPresenter.this, getView())));
    }

    //长租续租的正式支付
    public void loadPayInfo(HashMap<String, Object> map) {
        getView().showModalLoading();
        mSubscriptions.add(orderApi.cancelRelet(map)
                .compose(new ResponseTransformer<>())
                .subscribe(new RefreshSubscriber(PayListPresenter.this, getView())));
    }

    //加载订单已支付订单详情
    public void loadPayList(HashMap<String, Object> map, boolean isLoadMore) {
        // isLoadMore only chooses the loading style here, because OrderDetailSubscriber is not
        // given the flag.
        getView().showLoading(isLoadMore);
        mSubscriptions.add(orderApi.getOrderDetail(map)
                .compose(new ResponseTransformer<>())
                .subscribe(new OrderDetailSubscriber(PayListPresenter.this, getView())));
    }
}
