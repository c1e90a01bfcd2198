/*
 * Picks one payment parameter map from a PayPresenter response and shows it on the view. The map
 * is chosen by the type given at construction.
 */
package com.fendatix.changan.presenter3;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.changan.view2.TestDriveParamsView;
import com.fendatix.common.base.RxBaseView;

import java.util.HashMap;

/**
 * The view must be a TestDriveParamsView, since onSuccess shows the params on it.
 */
class PayInfoCallback extends ApiSubscriber<CommonResultBean<HashMap<String, Object>>> {

    final PayPresenter presenter;
    /**
     * Selects the payment section: 1 means the "deposit" entry, and any other value means the
     * "unionpay" entry.
     */
    final int type;

    PayInfoCallback(PayPresenter presenter, RxBaseView rxBaseView, int type) {
        super(rxBaseView);
        this.presenter = presenter;
        this.type = type;
    }

    @Override
    public void onSuccess(CommonResultBean<HashMap<String, Object>> commonResult) {
        super.onSuccess(commonResult);
        HashMap<String, Object> map;
        // For example, type 1 shows the deposit map, while type 2 or 0 shows the unionpay map.
        if (type == 1) {
            map = commonResult.getData().get("deposit");
        } else {
            map = commonResult.getData().get("unionpay");
        }
        presenter.getView().showTestDriveParams(map);
    }
}
