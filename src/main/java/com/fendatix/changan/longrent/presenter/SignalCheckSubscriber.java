/*
 * Reads the signal strength from a signal check reply and clears the view's rent data only when
 * the strength is at level 1.
 */
package com.fendatix.changan.longrent.presenter;

import android.text.TextUtils;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class SignalCheckSubscriber extends ApiSubscriber<CommonResultBean> {
    final VehicleControlPresenter presenter;

    SignalCheckSubscriber(VehicleControlPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommonResultBean commonResultBean) {
        super.onSuccess(commonResultBean);
        // The text is parsed as a double and truncated, and empty text counts as 0. For example,
        // "1.8" becomes 1 and clears the data, while "2" becomes 2 and does not.
        int levels = (int) Double.parseDouble(TextUtils.isEmpty(commonResultBean.getData().get("csqStrength").toString()) ? "0"
                : commonResultBean.getData().get("csqStrength").toString());
        if (levels == 1) {
            presenter.getView().clearRentData();
        }
    }
}
