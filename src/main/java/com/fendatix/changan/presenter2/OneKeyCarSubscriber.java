/*
 * Passes the one-key-car result requested by InstantCarPresenter2.oneKeyCar to the view's display.
 */
package com.fendatix.changan.presenter2;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.InstantOneKeyCarBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class OneKeyCarSubscriber extends ApiSubscriber<BaseResult<InstantOneKeyCarBean>> {
    final InstantCarPresenter2 presenter;

    OneKeyCarSubscriber(InstantCarPresenter2 presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;

    }

    @Override
    public void onSuccess(BaseResult<InstantOneKeyCarBean> result) {
        super.onSuccess(result);
        // The data object is passed through without a check, so the view gets whatever the server
        // sent, null included.
        presenter.getView().displayOneKeyCar(result.getData());

    }

}
