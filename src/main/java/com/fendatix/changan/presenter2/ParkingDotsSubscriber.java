/*
 * Delivers the aggregated parking dots requested by InstantCarPresenter2.loadNearbyDots to the map
 * view.
 */
package com.fendatix.changan.presenter2;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.InstantDotsCarParkingBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class ParkingDotsSubscriber extends ApiSubscriber<BaseResult<InstantDotsCarParkingBean>> {
    final InstantCarPresenter2 presenter;

    ParkingDotsSubscriber(InstantCarPresenter2 presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;

    }

    @Override
    public void handleError(Throwable t) {
        // Error handling is left entirely to ApiSubscriber; the view gets no call of its own here.
        super.handleError(t);
    }

    @Override
    public void onSuccess(BaseResult<InstantDotsCarParkingBean> data) {
        super.onSuccess(data);
        long current = System.currentTimeMillis();
        // The data is passed straight to the view, with no attachment check.
        presenter.getView().displayParkingDots(data.getData());
    }
}
