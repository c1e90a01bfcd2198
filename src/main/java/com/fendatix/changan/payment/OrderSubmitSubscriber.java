/*
 * Finishes order submission for OrderPayPresenter. On success it opens the wait-for-car screen for
 * the new order. On success or on a business error, it posts the finish event and closes the
 * current screen.
 */
package com.fendatix.changan.payment;

import android.text.TextUtils;

import com.fendatix.changan.api.AppConstants;
import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.changan.ui.activity.instant.InstantWaitCarActivity;
import com.fendatix.common.base.RxBaseView;
import com.fendatix.common.support.EventBusHelper;

class OrderSubmitSubscriber extends ApiSubscriber<CommonResultBean> {

    final OrderPayPresenter presenter;

    OrderSubmitSubscriber(OrderPayPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommonResultBean inputData) {
        super.onSuccess(inputData);

        // Parsing through a double accepts decimal text such as "123.0", which is truncated to
        // 123; an empty string is replaced by "0", giving 0.
        int orderId = (int) Double.parseDouble(TextUtils.isEmpty(inputData.getData().get("orderId").toString()) ? "0" : inputData.getData().get("orderId").toString());

        presenter.getView().getViewContext().startActivity(InstantWaitCarActivity.newIntent(orderId, AppConstants.modeOne));
        // The start, the event post and finish run in this order; onBusinessError repeats the post
        // and finish without starting a new screen.
        EventBusHelper.post("finishInstantOrderFreezeFreezeDepositionActivity");
        presenter.getView().getViewContext().finish();

    }

    @Override
    public void onBusinessError(CommonResultBean errorResult, String errorCode, String errorMessage) {
        super.onBusinessError(errorResult, errorCode, errorMessage);
        EventBusHelper.post("finishInstantOrderFreezeFreezeDepositionActivity");
        presenter.getView().getViewContext().finish();
    }
}
