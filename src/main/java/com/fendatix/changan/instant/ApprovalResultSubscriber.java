/*
 * Handles the bookUnitOrder response from ApprovalPresenter.submitApproval. It routes the result
 * like handleCarAskResult, except that the approval list always opens with its default launch
 * intent rather than at a position.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.CarAskBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.changan.ui.activity.approval.ApprovalUnitListActivity;
import com.fendatix.changan.ui.activity.instant.InstantWaitCarActivity;
import com.fendatix.common.base.RxBaseView;

class ApprovalResultSubscriber extends ApiSubscriber<BaseResult<CarAskBean>> {
    final ApprovalPresenter presenter;

    ApprovalResultSubscriber(ApprovalPresenter presenter, RxBaseView mainView) {
        super(mainView);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<CarAskBean> data) {
        super.onSuccess(data);
        // A null payload leaves the screen unchanged.
        if (data.getData() == null)
            return;
        if (data.getData().isRatify()) {
            // A ratified result with state 0 only shows the failure toast, and the screen is not
            // finished.
            if(data.getData().getState() !=0 ){
                presenter.getView().getViewContext().startActivity(ApprovalUnitListActivity.getLaunchIntent());
                presenter.getView().getViewContext().finish();
            }else{
                presenter.getView().getViewContext().toastL("订单提交失败");
            }
        } else {
            long orderId = data.getData().getOrderId();
            int subType = data.getData().getOrderType();
            // orderId 0 means there is no order to wait for, so the list opens instead of the
            // waiting screen. Either way the screen then finishes.
            if (orderId == 0) {
                presenter.getView().getViewContext().startActivity(ApprovalUnitListActivity.getLaunchIntent());
            } else {
                presenter.getView().getViewContext().startActivity(InstantWaitCarActivity.newIntent(orderId, subType));
            }
            presenter.getView().getViewContext().finish();
        }
    }
}
