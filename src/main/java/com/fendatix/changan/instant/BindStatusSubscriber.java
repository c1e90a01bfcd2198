/*
 * Turns the reply of a bind-status request into the busy state of the InstantOrderPresenter's
 * view. On success the isBind value sets that state, and a business error clears it.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class BindStatusSubscriber extends ApiSubscriber<CommonResultBean> {
    final InstantOrderPresenter presenter;

    BindStatusSubscriber(InstantOrderPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommonResultBean data) {
        super.onSuccess(data);
        // The isBind entry of the result map is cast to boolean and unboxed, so it must be present
        // and must hold a Boolean.
        presenter.getView().setBusy((boolean) data.getData().get("isBind"));
    }

    @Override
    public void onBusinessError(CommonResultBean dataBaseResult, String text, String value) {
        super.onBusinessError(dataBaseResult, text, value);
        presenter.getView().setBusy(false);
    }
}
