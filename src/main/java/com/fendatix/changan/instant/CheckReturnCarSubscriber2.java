/*
 * Handles the return-car check response for ReturnCarPresenter: after the base ApiSubscriber
 * success handling, the InstantCheckReturnCar data goes to the view's showCheckReturnCar.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.InstantCheckReturnCar;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class CheckReturnCarSubscriber2 extends ApiSubscriber<BaseResult<InstantCheckReturnCar>> {

    /**
     * The view is fetched through this presenter when the response arrives, not when the
     * subscriber is built.
     */
    final ReturnCarPresenter presenter;

    CheckReturnCarSubscriber2(ReturnCarPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<InstantCheckReturnCar> result) {
        super.onSuccess(result);
        presenter.getView().showCheckReturnCar(result.getData());
    }

}
