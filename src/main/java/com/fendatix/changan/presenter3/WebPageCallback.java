package com.fendatix.changan.presenter3;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.changan.ui.activity.BaseWebActivity;
import com.fendatix.common.base.RxBaseView;

class WebPageCallback extends ApiSubscriber<CommonResultBean> {
    final OrderPresenter3 presenter;

    WebPageCallback(OrderPresenter3 presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }
    @Override
    public void onSuccess(CommonResultBean bean) {
        super.onSuccess(bean);
        // "title" and "content" must both be present; each is converted with toString() before the
        // intent is built.
        presenter.getView().getViewContext().startActivity(BaseWebActivity.newContentIntent(bean.getData().get("title").toString(), null,
                bean.getData().get("content").toString()));
    }
}
