/*
 * When a CommonResultBean request succeeds, runs the base success handling and then tells the
 * InstantOrderPresenter2 view to refresh. The result's contents are never read.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class CommonResultSubscriber extends ApiSubscriber<CommonResultBean> {
    final InstantOrderPresenter2 presenter;

    CommonResultSubscriber(InstantOrderPresenter2 presenter, RxBaseView baseView) {
        super(baseView);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommonResultBean result) {
        super.onSuccess(result);
        presenter.getView().refreshView();
    }
}
