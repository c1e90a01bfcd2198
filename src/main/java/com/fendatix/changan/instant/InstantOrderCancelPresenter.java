/*
 * Presenter for the evaluation screen. It sends order, evaluation and check requests through
 * CarShareApi2 and RelayApi, and routes each reply to its own subscriber, which updates the
 * EvaluateView. Both API handles are assigned in onViewAttached, so every request method must be
 * called after the view is attached. Each subscription is added to mSubscriptions, and the methods
 * that block the screen call showModalLoading before sending.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.api.AppConstants;
import com.fendatix.changan.api.CarShareApi2;
import com.fendatix.changan.api.RelayApi;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.view.instant.EvaluateView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.HashMap;

public class InstantOrderCancelPresenter extends RxBasePresenter<EvaluateView> {

    /**
     * Both handles stay null until onViewAttached runs.
     */
    private CarShareApi2 orderApi;
    private RelayApi carApi;

    /**
     * Despite the name, fetches the evaluation detail with the caller's params;
     * InstantEvaluateSubscriber handles the reply.
     */
    public void requestDeposit(HashMap<String,Object> params){
        getView().showModalLoading();
        mSubscriptions.add(orderApi.getEvaluationDetail(params)
                .compose(new ResponseTransformer())
                .subscribe(new InstantEvaluateSubscriber(this,getView())));
    }

    /**
     * Submits an evaluation built from the caller's params; ServiceFinishSubscriber handles the
     * reply.
     */
    public void requestRefund(HashMap<String,Object>params){
        getView().showModalLoading();
        mSubscriptions.add(orderApi.putEvaluation(params)
                .compose(new ResponseTransformer())
                .subscribe(new ServiceFinishSubscriber(this,getView())));
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        orderApi = ManagerFactory.getFactory().getManager(CarShareApi2.class);
        carApi=ManagerFactory.getFactory().getManager(RelayApi.class);
    }

    /**
     * Loads the order's details, choosing the API by orderType: AppConstants.modeSix goes to
     * RelayApi.getRelayOrderInfoById with OrderInfoSubscriber; any other type goes to
     * CarShareApi2.getOrderDetail with OrderDetailSubscriber.
     */
    public void cancelOrder(long target,int orderType) {
        getView().showModalLoading();
        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        params.put("orderId", target);
        if(orderType==AppConstants.modeSix){
            mSubscriptions.add(carApi.getRelayOrderInfoById(params)
                    .compose(new ResponseTransformer())
                    .subscribe(new OrderInfoSubscriber(this, getView())));
        }else{
            mSubscriptions.add(orderApi.getOrderDetail(params)
                    .compose(new ResponseTransformer())
                    .subscribe(new OrderDetailSubscriber(InstantOrderCancelPresenter.this, getView())));
        }
    }

    /**
     * Sends no params and shows no loading indicator; CommonFlagSubscriber turns the returned flag
     * into the evaluate-enabled state.
     */
    public void queryReturnCheck() {
        mSubscriptions.add(orderApi.checkFissionExists()
                .compose(new ResponseTransformer())
                .subscribe(new CommonFlagSubscriber(this, getView()))
        );
    }

    /**
     * Fetches the evaluation labels without showing a loading indicator; EvaluateListSubscriber
     * handles the list.
     */
    public void queryCurrentOrder() {
        mSubscriptions.add(orderApi.getEvaluationLabels()
                .compose(new ResponseTransformer())
                .subscribe(new EvaluateListSubscriber(this, getView()))
        );
    }
}
