/*
 * Handles the billing-description reply that InstantCarPresenter2.loadActivityRule requests,
 * opening its returned text as a web page in the view's context.
 */
package com.fendatix.changan.presenter2;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.changan.ui.activity.BaseWebActivity;
import com.fendatix.common.base.RxBaseView;

class ActivityRuleWebSubscriber extends ApiSubscriber<BaseResult<String>> {
    final InstantCarPresenter2 presenter;

    ActivityRuleWebSubscriber(InstantCarPresenter2 presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;

    }

    @Override
    public void onSuccess(BaseResult<String> dataBean) {
        super.onSuccess(dataBean);
        // The page title is a fixed Chinese string and the body is the response data's toString(),
        // so a null data payload throws here.
        presenter.getView().getViewContext().startActivity(BaseWebActivity.newContentIntent("查看计费及活动规则", null, dataBean.getData().toString()));
    }
}
