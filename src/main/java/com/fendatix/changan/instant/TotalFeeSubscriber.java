/*
 * Shows the total fee returned for ApprovalPresenter.queryTotalFee as text with a currency suffix,
 * passed through the view's showUnitError.
 */
package com.fendatix.changan.instant;

import android.text.TextUtils;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class TotalFeeSubscriber extends ApiSubscriber<CommonResultBean> {
    final ApprovalPresenter presenter;

    TotalFeeSubscriber(ApprovalPresenter presenter, RxBaseView mainView) {
        super(mainView);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommonResultBean data) {
        super.onSuccess(data);
        // The total is parsed as a double, and an empty string counts as 0. Double formatting then
        // gives "0.0" in that case, and "25" becomes "25.0" before the suffix. A missing entry
        // throws NullPointerException.
        String oId = data.getData().get("total").toString();
        if (TextUtils.isEmpty(oId)) {
            oId = "0";
        }
        double orderId = Double.parseDouble(oId);
        presenter.getView().showUnitError(orderId + "元");
    }
}
