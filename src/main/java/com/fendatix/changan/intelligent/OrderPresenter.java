package com.fendatix.changan.intelligent;

import com.fendatix.changan.api.SelfDrivingApi;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.instant.InstantOrderCancelPresenter;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;

import java.util.HashMap;

/**
 * Keeps the InstantOrderCancelPresenter entry points but routes each one to a SelfDrivingApi call,
 * showing loading first.
 */
public class OrderPresenter extends InstantOrderCancelPresenter {

    private SelfDrivingApi apiService;

    @Override protected void onViewAttached() {
        super.onViewAttached();
        apiService = ManagerFactory.getFactory().getManager(SelfDrivingApi.class);
    }

    /**
     * Loads the order, sending the id as decimal text, e.g. 42L becomes "42".
     */
    @Override
    public void cancelOrder(long orderId, int index) {
        getView().showModalLoading();
        mSubscriptions.a(apiService.findOrderById(GlobalContext.getInstance().getAccessToken(), String.valueOf(orderId))
                .a(new ResponseTransformer())
                .a(new OrderInfoCallback(this, getView())));
    }

    @Override
    public void requestDeposit(HashMap<String, Object> params) {
        getView().showModalLoading();
        mSubscriptions.a(apiService.getInstantEvaluationDetail(params)
                .a(new ResponseTransformer())
                .a(new InstantEvaluateCallback(this, getView())));
    }

    @Override
    public void requestRefund(HashMap<String, Object> params) {
        getView().showModalLoading();
        mSubscriptions.a(apiService.orderComment(params)
                .a(new ResponseTransformer())
                .a(new EvaluateSubmitCallback(this, getView())));
    }
}
