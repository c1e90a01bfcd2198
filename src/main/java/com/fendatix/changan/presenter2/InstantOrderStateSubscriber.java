/*
 * Acts on an instant order's placement state. State 0 shows a failure toast ("order failed, please
 * order again"), 1 opens the waiting screen, and 2 opens the deposit-freeze screen. Both screens
 * get the order number from "target" and mode one.
 */
package com.fendatix.changan.presenter2;

import android.text.TextUtils;

import com.fendatix.changan.api.AppConstants;
import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.changan.ui.activity.instant.InstantOrderFreezeFreezeDepositionActivity;
import com.fendatix.changan.ui.activity.instant.InstantWaitCarActivity;
import com.fendatix.common.base.RxBaseView;

class InstantOrderStateSubscriber extends ApiSubscriber<CommonResultBean> {

    final HomePresenter presenter;

    InstantOrderStateSubscriber(HomePresenter presenter, RxBaseView rxBaseView) {
        super(rxBaseView);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommonResultBean result) {
        super.onSuccess(result);

        // The state text may hold a decimal such as "2.0", so it is parsed as a double and
        // truncated; an empty string counts as 0, and a missing key throws NullPointerException.
        int state = (int) Double.parseDouble(TextUtils.isEmpty(result.getData().get("state")
                .toString()) ? "0" : result.getData().get("state")
                .toString());
        // Returning here means the order number is never parsed for a failed order.
        if (state == 0) {
            presenter.getView().getRxContext().toastL("下单失败，请重新下单");
            return;
        }
        // Parsed the same way as the state; an empty target gives order number 0.
        long orderNo = (long) Double.parseDouble(!TextUtils.isEmpty(result.getData().get("target")
                .toString()) ? result.getData().get("target")
                .toString() : "0");
        // Any state other than 0, 1 or 2 does nothing after parsing.
        if (state == 1) {
            //排队状态
            presenter.getView().getRxContext().startActivity(InstantWaitCarActivity
                    .newIntent(orderNo, AppConstants.modeOne));
        } else if (state == 2) {
            //下单成功
            presenter.getView().getRxContext().startActivity(InstantOrderFreezeFreezeDepositionActivity
                    .buildIntent(orderNo, AppConstants.modeOne));
        }
    }
}
