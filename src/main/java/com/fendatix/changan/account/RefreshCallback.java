/*
 * Tells SubmitPresenter's view that a trouble report went through, after ApiSubscriber's own
 * success handling; the response body is not used.
 */
package com.fendatix.changan.account;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class RefreshCallback extends ApiSubscriber<CommonResultBean> {

    final SubmitPresenter presenter;

    RefreshCallback(SubmitPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommonResultBean commonResultBean) {
        super.onSuccess(commonResultBean);
        presenter.getView().onRefreshDone();
    }

}
