/*
 * Overrides three request methods inherited from InstantOrderCancelPresenter so that they call
 * SelfDrivingApi. cancelOrder fetches an order by id, requestDeposit fetches the instant
 * evaluation detail, and requestRefund posts an order comment. Each shows the modal loading first
 * and hands the reply to its own callback.
 */
package com.fendatix.changan.intelligent;

import com.fendatix.changan.api.SelfDrivingApi;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.instant.InstantOrderCancelPresenter;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;

import java.util.HashMap;

public class OrderPresenter extends InstantOrderCancelPresenter {

    private SelfDrivingApi apiService;

    @Override protected void onViewAttached() {
        super.onViewAttached();
        apiService = ManagerFactory.getFactory().getManager(SelfDrivingApi.class);
    }

    /**
     * The long id is sent as its decimal string; for example, 1001 becomes "1001".
     */
    @Override
    public void cancelOrder(long orderId, int index) {
        getView().showModalLoading();
        mSubscriptions.add(apiService.findOrderById(GlobalContext.getInstance().getAccessToken(), String.valueOf(orderId))
                .compose(new ResponseTransformer())
                .subscribe(new OrderInfoCallback(this, getView())));
    }

    @Override
    public void requestDeposit(HashMap<String, Object> params) {
        getView().showModalLoading();
        mSubscriptions.add(apiService.getInstantEvaluationDetail(params)
                .compose(new ResponseTransformer())
                .subscribe(new InstantEvaluateCallback(this, getView())));
    }

    @Override
    public void requestRefund(HashMap<String, Object> params) {
        getView().showModalLoading();
        mSubscriptions.add(apiService.orderComment(params)
                .compose(new ResponseTransformer())
                .subscribe(new EvaluateSubmitCallback(this, getView())));
    }
}
