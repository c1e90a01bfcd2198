/*
 * Handles an instant order result by reading state and target from the response map. State 0 shows
 * an order-failed toast. State 1 opens the wait-car screen and state 2 opens the deposit-freeze
 * screen, both for target in modeOne, and the view is then refreshed.
 */
package com.fendatix.changan.presenter2;

import android.text.TextUtils;

import com.fendatix.changan.api.AppConstants;
import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.changan.ui.activity.instant.InstantOrderFreezeFreezeDepositionActivity;
import com.fendatix.changan.ui.activity.instant.InstantWaitCarActivity;
import com.fendatix.common.base.RxBaseView;

class InstantOrderSubscriber extends ApiSubscriber<CommonResultBean> {

    InstantCarPresenter2 presenter;

    InstantOrderSubscriber(InstantCarPresenter2 presenter, RxBaseView rxBaseView) {
        super(rxBaseView);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommonResultBean sourceBean) {
        super.onSuccess(sourceBean);

        // state is parsed as a double and then truncated, so text like "2.0" becomes 2. An empty
        // string counts as 0, which means failure.
        int status = (int) Double.parseDouble(TextUtils.isEmpty(sourceBean.getData().get("state").toString()) ? "0" : sourceBean.getData().get("state").toString());
        if (status == 0) {
            presenter.getView().getRxContext().toastL("下单失败，请重新下单");
            return;
        }

        // target is parsed the same way into a long; for example, "1024.0" gives 1024.
        long target = (long) Double.parseDouble(TextUtils.isEmpty(sourceBean.getData().get("target").toString()) ? "0" : sourceBean.getData().get("target").toString());
        // States other than 0, 1 and 2 take no action after target is parsed.
        if (status == 1) {
            presenter.getView().getRxContext().startActivity(
                    InstantWaitCarActivity.newIntent(target, AppConstants.modeOne));
            presenter.getView().displayRefreshing();
        } else if (status == 2) {
            presenter.getView().getRxContext().startActivity(
                    InstantOrderFreezeFreezeDepositionActivity.buildIntent(target, AppConstants.modeOne));
            presenter.getView().displayRefreshing();
        }
    }
}
