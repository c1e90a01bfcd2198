/*
 * Shows a toggle result on the InstantCarUsingPresenter's view. The flag is set to the reply's
 * success value, and on failure the server's text is also shown through toastS.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class ToggleResultSubscriber extends ApiSubscriber<BaseResult<Object>> {
    final InstantCarUsingPresenter presenter;

    ToggleResultSubscriber(InstantCarUsingPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<Object> data) {
        super.onSuccess(data);
        if (data.getSuccess()) {
            presenter.getView().showFlag(true);
        } else {
            presenter.getView().showFlag(false);
            presenter.getView().getViewContext().toastS(data.getText());
        }
    }
}
