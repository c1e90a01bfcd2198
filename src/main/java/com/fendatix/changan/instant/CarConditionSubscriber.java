/*
 * Forwards a car-condition reply to the InstantCarUsingPresenter's view, passing either the
 * condition data or the server's message depending on the success flag.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.CarConditionInfoBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class CarConditionSubscriber extends ApiSubscriber<BaseResult<CarConditionInfoBean>> {
    final InstantCarUsingPresenter presenter;

    CarConditionSubscriber(InstantCarUsingPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<CarConditionInfoBean> data) {
        super.onSuccess(data);
        Boolean success = data.getSuccess();
        // The Boolean success flag is unboxed here. When it is true, onFlagResult gets the
        // CarConditionInfoBean; when it is false, it gets the reply text.
        if (success)
            presenter.getView().onFlagResult(success, data.getData());
        else
            presenter.getView().onFlagResult(success, data.getText());
    }
}
