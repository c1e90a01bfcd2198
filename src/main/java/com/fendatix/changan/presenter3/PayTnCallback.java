package com.fendatix.changan.presenter3;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class PayTnCallback extends ApiSubscriber<CommonResultBean> {
    final OrderPresenter2 presenter;

    PayTnCallback(OrderPresenter2 presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommonResultBean commonResultBean) {
        super.onSuccess(commonResultBean);
        // The entry is converted with toString, so the key must be present in the data map.
        String tn = commonResultBean.getData().get("tn").toString();
        presenter.getView().showPayStatusText(tn);
    }
}
