package com.fendatix.changan.presenter3;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class ReportCallback extends ApiSubscriber<CommonResultBean> {
    final OrderPresenter3 presenter;

    ReportCallback(OrderPresenter3 presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommonResultBean commonResultBean) {
        super.onSuccess(commonResultBean);
        presenter.getView().showDeepOrderResult(commonResultBean);
    }

    @Override
    public void onBusinessError(CommonResultBean commonResultBean, String code, String message) {
        super.onBusinessError(commonResultBean, code, message);
        presenter.getView().showDeepOrderResult(commonResultBean);
    }
}
