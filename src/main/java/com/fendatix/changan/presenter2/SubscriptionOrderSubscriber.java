/*
 * Handles a subscription order result the same way as the instant order result but opens different
 * screens. State 0 shows a failure toast. State 1 opens the wait-car screen in modeSix and state 2
 * opens the subscription payment screen for target, and both paths then refresh the view.
 */
package com.fendatix.changan.presenter2;

import android.text.TextUtils;

import com.fendatix.changan.api.AppConstants;
import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.changan.ui.activity.instant.InstantWaitCarActivity;
import com.fendatix.changan.ui.activity.order.PaySubscriptionActivity;
import com.fendatix.common.base.RxBaseView;

class SubscriptionOrderSubscriber extends ApiSubscriber<CommonResultBean> {

    InstantCarPresenter2 presenter;

    SubscriptionOrderSubscriber(InstantCarPresenter2 presenter, RxBaseView rxBaseView) {
        super(rxBaseView);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommonResultBean sourceBean) {
        super.onSuccess(sourceBean);

        // An empty state text counts as 0. Parsing through a double before casting accepts values
        // like "1.0".
        int status = (int) Double.parseDouble(TextUtils.isEmpty(sourceBean.getData().get("state").toString()) ? "0" : sourceBean.getData().get("state").toString());
        if (status == 0) {
            presenter.getView().getRxContext().toastL("下单失败，请重新下单");
            return;
        }

        long target = (long) Double.parseDouble(TextUtils.isEmpty(sourceBean.getData().get("target").toString()) ? "0" : sourceBean.getData().get("target").toString());
        // Any state other than 0, 1 and 2 takes no action.
        if (status == 1) {
            presenter.getView().getRxContext().startActivity(
                    InstantWaitCarActivity.newIntent(target, AppConstants.modeSix));
            presenter.getView().displayRefreshing();
        } else if (status == 2) {
            presenter.getView().getRxContext().startActivity(
                    PaySubscriptionActivity.getStartIntent(target));
            presenter.getView().displayRefreshing();
        }
    }
}
