/*
 * Turns the server reply to a car request made through the approval flow into navigation on the
 * presenter's view context. When the returned CarAskBean has isRatify set, a nonzero state closes
 * the current screen and a zero state shows a long "order submit failed" toast. Otherwise it opens
 * either the approval unit list or the wait-car screen for the returned order, then closes the
 * current screen.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.CarAskBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.changan.ui.activity.approval.ApprovalUnitListActivity;
import com.fendatix.changan.ui.activity.instant.InstantWaitCarActivity;
import com.fendatix.common.base.RxBaseView;

class CarAskApprovalSubscriber extends ApiSubscriber<BaseResult<CarAskBean>>{
    final ApprovalPresenter presenter;

    CarAskApprovalSubscriber(ApprovalPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<CarAskBean> carAskBeanBaseResult) {
        super.onSuccess(carAskBeanBaseResult);
        // A null data payload leads to no navigation and no message; only the base ApiSubscriber
        // success handling runs.
        if (carAskBeanBaseResult.getData() != null) {

            Boolean isRatify = Boolean.valueOf(carAskBeanBaseResult.getData().isRatify());
            if (isRatify) {
                if (carAskBeanBaseResult.getData().getState() != 0) {
                    carAskBeanBaseResult.getData().getTarget();

                    //finish掉当前Activity
                      presenter.getView().getViewContext().finish();
                } else {
                    presenter.getView().getViewContext().toastL("订单提交失败");
                }

            } else {
                //未通过审批
                long target=carAskBeanBaseResult.getData().getOrderId();
                int orderType=carAskBeanBaseResult.getData().getOrderType();
                // An orderId of 0 opens the approval unit list; any other id, for example 1024
                // with its orderType, opens the wait-car screen for that order.
                if(target==0){
                    presenter.getView().getViewContext().startActivity(ApprovalUnitListActivity.getLaunchIntent());
                }else{
                    presenter.getView().getViewContext().startActivity(InstantWaitCarActivity.newIntent(target,orderType));

                }
                //finish掉当前Activity
                presenter.getView().getViewContext().finish();
            }
        }

    }
}
