/*
 * Handles the getOrder reply for InstantOrderPresenter3.createRentalOrder. It parses the order id,
 * opens either the advance-pay screen or the waiting screen depending on payMode, and then
 * finishes. A business error also finishes the screen.
 */
package com.fendatix.changan.instant;

import android.text.TextUtils;

import com.fendatix.changan.api.AppConstants;
import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.changan.ui.activity.instant.InstantWaitCarActivity;
import com.fendatix.changan.ui.activity.instant.OrderAdvancePayActivity;
import com.fendatix.common.base.RxBaseView;

class PayOrderSubscriber extends ApiSubscriber<CommonResultBean> {
    final InstantOrderPresenter3 presenter;
    final int payMode;

    PayOrderSubscriber(InstantOrderPresenter3 presenter, RxBaseView mainView, int payMode) {
        super(mainView);
        this.presenter = presenter;
        this.payMode = payMode;
    }

    @Override
    public void onSuccess(CommonResultBean data) {
        super.onSuccess(data);
        // The id is parsed as a double and then truncated, so "123.0" becomes 123 and an empty
        // string becomes 0. A missing entry throws NullPointerException on toString. By Java
        // narrowing rules, values outside int range clamp to Integer.MAX_VALUE or MIN_VALUE.
        String oId = data.getData().get("orderId").toString();
        if (TextUtils.isEmpty(oId)) {
            oId = "0";
        }
        int orderId = (int) Double.parseDouble(oId);
        // Only payMode 1 goes to OrderAdvancePayActivity, with modeOne, the pay mode and -2. Any
        // other value opens InstantWaitCarActivity with modeOne.
        if (payMode == 1) {
            presenter.getView().getViewContext().startActivity(OrderAdvancePayActivity.newIntent(orderId,
                    AppConstants.modeOne, payMode, -2));
        } else {
            presenter.getView().getViewContext().startActivity(InstantWaitCarActivity.newIntent(orderId, AppConstants.modeOne));
        }
        presenter.getView().getViewContext().finish();
    }

    @Override
    public void onBusinessError(CommonResultBean result, String action, String msg) {
        super.onBusinessError(result, action, msg);
        // The screen is closed even after a business error, once the base handling has run.
        presenter.getView().getViewContext().finish();
    }
}
