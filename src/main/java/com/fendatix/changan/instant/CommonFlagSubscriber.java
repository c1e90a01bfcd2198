/*
 * Reads a boolean "flag" from the map returned by the check that
 * InstantOrderCancelPresenter.queryReturnCheck issues, and uses it to enable or disable evaluation
 * on the view.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class CommonFlagSubscriber extends ApiSubscriber<CommonResultBean> {
    final InstantOrderCancelPresenter presenter;

    CommonFlagSubscriber(InstantOrderCancelPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommonResultBean commonResultBean) {
        super.onSuccess(commonResultBean);
        // The cast unboxes the map value, so a missing "flag" key throws a NullPointerException
        // and a non-Boolean value throws a ClassCastException.
        boolean flag= (Boolean) commonResultBean.getData().get("flag");
        presenter.getView().setEvaluateEnabled(flag);
    }
}
