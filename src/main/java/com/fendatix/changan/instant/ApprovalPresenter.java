/*
 * Presenter for the unit booking and approval screen. Each request method hands a parameter map to
 * one CarShareApi2 call, runs the response through ResponseTransformer and subscribes a dedicated
 * ApiSubscriber, adding it to mSubscriptions. carShareApi2 is only set in onViewAttached, so every
 * request method needs the view attached first, or it dereferences a null field.
 * CarAskSubmitSubscriber and CarAskSubscriber2 pass their CarAskBean back into handleCarAskResult
 * with flag 1 or 0, and that flag picks the list position shown next.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.api.CarShareApi2;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.CarAskBean;
import com.fendatix.changan.ui.activity.approval.ApprovalUnitListActivity;
import com.fendatix.changan.ui.activity.instant.InstantWaitCarActivity;
import com.fendatix.changan.view.instant.UnitTypeView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.HashMap;

public class ApprovalPresenter extends RxBasePresenter<UnitTypeView> {
    public void submitApprovalCancel(HashMap<String, Object> params) {
        getView().showModalLoading();
        // The bookProjectOrder result goes to CarAskSubmitSubscriber, which calls
        // handleCarAskResult with flag 1.
        mSubscriptions.add(carShareApi2.bookProjectOrder(params)
                .compose(new ResponseTransformer())
                .subscribe(new CarAskSubmitSubscriber(this, getView())));
    }

    public void submitApproval(HashMap<String, Object> params, int getPayTypeFlag) {
        getView().showModalLoading();
        // ApprovalResultSubscriber does its own routing and opens the approval list with its
        // default intent, not at a position.
        mSubscriptions.add(carShareApi2.bookUnitOrder(params)
                .compose(new ResponseTransformer())
                .subscribe(new ApprovalResultSubscriber(this, getView())));
    }

    public void queryTotalFee(HashMap<String, Object> params) {
        // No loading dialog is shown for this call; TotalFeeSubscriber shows the returned total as
        // text.
        mSubscriptions.add(carShareApi2.precalcUnitOrder(params)
                .compose(new ResponseTransformer())
                .subscribe(new TotalFeeSubscriber(this, getView())));
    }

    final void loadCurrentOrder() {
        HashMap<String, Object> params = new HashMap<>();
        // The only parameter is the current user token, read at call time.
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        mSubscriptions.add(carShareApi2.getProjectList(params)
                .compose(new ResponseTransformer())
                .subscribe(new InstantProjectTypeSubscriber(this, getView())));
    }

    public void submitCarAsk(HashMap<String, Object> params, int getPayTypeFlag) {
        getView().showModalLoading();
        // CarAskSubscriber2 routes this result through handleCarAskResult with flag 0.
        mSubscriptions.add(carShareApi2.placeUnitImmediateOrder(params)
                .compose(new ResponseTransformer())
                .subscribe(new CarAskSubscriber2(this, getView())));
    }

    private CarShareApi2 carShareApi2;

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        // The manager is fetched again on every attach and stays null until the first one.
        carShareApi2 = ManagerFactory.getFactory().getManager(CarShareApi2.class);
    }

    public void queryDefaultCarAsk() {
        getView().showModalLoading();
        mSubscriptions.add(carShareApi2.getUnitUsageTypes()
                .compose(new ResponseTransformer())
                .subscribe(new InstantUnitTypeSubscriber(this, getView())));
    }

    public void queryCarAskList(HashMap<String, Object> params, int getPayTypeFlag) {
        getView().showModalLoading();
        mSubscriptions.add(carShareApi2.precontractUnitOrder(params)
                .compose(new ResponseTransformer())
                .subscribe(new CarAskApprovalSubscriber(this, getView())));
    }

    //处理审批结果
    void handleCarAskResult(BaseResult<CarAskBean> data, int getPayTypeFlag) {
        // With a null payload nothing happens and the current screen stays open.
        if (data.getData() == null)
            return;
        // For a ratified result, a nonzero state opens the approval list at position
        // getPayTypeFlag and finishes this screen, while state 0 only shows a failure toast and
        // keeps the screen.
        if (data.getData().isRatify()) {
            if (data.getData().getState() != 0) {
                data.getData().getTarget();
                getView().getViewContext().startActivity(ApprovalUnitListActivity.getLaunchIntentForPosition(getPayTypeFlag));
                getView().getViewContext().finish();
            } else {
                getView().getViewContext().toastL("订单提交失败");
            }
        } else {
            // For an unratified result, orderId 0 opens the approval list (for example, flag 1
            // gives position 1), and any other id opens the waiting screen with that id and order
            // type. The screen is finished in both cases.
            long orderId = data.getData().getOrderId();
            int subType = data.getData().getOrderType();
            if (orderId == 0) {
                getView().getViewContext().startActivity(ApprovalUnitListActivity.getLaunchIntentForPosition(getPayTypeFlag));
            } else {
                getView().getViewContext().startActivity(InstantWaitCarActivity.newIntent(orderId, subType));
            }
            getView().getViewContext().finish();
        }
    }
}
