package com.fendatix.changan.presenter3;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class VehicleStatusCallback extends ApiSubscriber<CommonResultBean> {
    final OrderPresenter3 presenter;

    VehicleStatusCallback(OrderPresenter3 presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommonResultBean bean) {
        super.onSuccess(bean);
        // Both entries are cast to Integer; a value of any other type throws ClassCastException.
        presenter.getView().showDeepOrderCounts(
                (Integer) bean.getData().get("istdrive"),
                (Integer) bean.getData().get("isddrive"));
    }
}
