/*
 * Delivers a raw JSON reply to a ReservationPresenter view together with the position it was
 * requested for, so the view knows which item the data belongs to.
 */
package com.fendatix.changan.payment;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;
import com.google.gson.JsonElement;

class IndexedResultSubscriber extends ApiSubscriber<BaseResult<JsonElement>> {

    final ReservationPresenter presenter;
    /**
     * Set at construction, so each request needs its own subscriber carrying its own position.
     */
    final int position;

    IndexedResultSubscriber(ReservationPresenter presenter, RxBaseView view, int position) {
        super(view);
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public void onSuccess(BaseResult<JsonElement> inputData) {
        super.onSuccess(inputData);

        presenter.getView().closeModalLoading();
        presenter.getView().showSubscriptionJson(position, inputData.getData());

    }
}
