/*
 * Completes VehiclePresenter.queryCallStatus by closing the modal loading that method opened and
 * showing the reply's text as the call status.
 */
package com.fendatix.changan.intelligent;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class ErrorTextSubscriber extends ApiSubscriber<BaseResult> {

    final VehiclePresenter presenter;

    ErrorTextSubscriber(VehiclePresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult baseResult) {
        super.onSuccess(baseResult);
        presenter.getView().closeModalLoading();
        // Only the text is used and the success flag is ignored, so success and failure messages
        // are displayed alike.
        presenter.getView().showCallStatus(baseResult.getText());
    }
}
