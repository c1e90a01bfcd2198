/*
 * Forwards the InstantCheckReturnCar payload of a successful reply to the instant-order view's
 * showCheckInfo after the base handler runs; the payload is passed unchanged, so a null data field
 * reaches the view as null.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.InstantCheckReturnCar;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class CheckReturnCarSubscriber extends ApiSubscriber<BaseResult<InstantCheckReturnCar>> {
    final InstantOrderPresenter presenter;

    CheckReturnCarSubscriber(InstantOrderPresenter instantOrderPresenter, RxBaseView rxBaseView) {
        super(rxBaseView);
        this.presenter = instantOrderPresenter;
    }

    @Override
    public void onSuccess(BaseResult<InstantCheckReturnCar> baseResult) {
        super.onSuccess(baseResult);
        this.presenter.getView().showCheckInfo(baseResult.getData());
    }
}
