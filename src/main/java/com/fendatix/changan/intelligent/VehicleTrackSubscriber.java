/*
 * Shows the track from IntelligentPresenter.loadVehicleTrack on the home view, tagged with the
 * vehicle it was requested for.
 */
package com.fendatix.changan.intelligent;

import com.fendatix.changan.bean.BaseListTrackBean;
import com.fendatix.changan.bean.IntelligentVehicleTrackBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class VehicleTrackSubscriber extends ApiSubscriber<BaseListTrackBean<IntelligentVehicleTrackBean>> {

    final IntelligentPresenter presenter;
    /**
     * Captured when the request is made, so showTrackForVehicle pairs the returned track with the
     * vehicle that was asked for.
     */
    final String vehicleId;

    VehicleTrackSubscriber(IntelligentPresenter presenter, RxBaseView view, String vehicleId) {
        super(view);
        this.presenter = presenter;
        this.vehicleId = vehicleId;
    }

    @Override
    public void onSuccess(BaseListTrackBean<IntelligentVehicleTrackBean> entity) {
        super.onSuccess(entity);
        presenter.getView().showTrackForVehicle(vehicleId, entity.getData());
    }
}
