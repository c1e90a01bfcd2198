/*
 * Passes the InstantCarDetailBean from a successful reply to the TakeCarPresenter view's
 * showCarDetailInfo, after the base success handling.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.InstantCarDetailBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class InstantCarDetailBeanSubscriber extends ApiSubscriber<BaseResult<InstantCarDetailBean>>{
    final TakeCarPresenter presenter;

    InstantCarDetailBeanSubscriber(TakeCarPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;

    }

    /**
     * Only delegates, so error behaviour is exactly that of ApiSubscriber and the view gets no
     * extra callback.
     */
    @Override
    public void handleError(Throwable e) {
        super.handleError(e);
    }

    @Override
    public void onSuccess(BaseResult<InstantCarDetailBean> model) {
        super.onSuccess(model);
        presenter.getView().showCarDetailInfo(model.getData());
    }
}
