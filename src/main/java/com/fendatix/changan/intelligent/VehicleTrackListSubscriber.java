/*
 * Shows the track data from VehiclePresenter.queryVehicleTrack on the call-status view through
 * showVehicleTrack.
 */
package com.fendatix.changan.intelligent;

import com.fendatix.changan.bean.BaseListTrackBean;
import com.fendatix.changan.bean.IntelligentVehicleTrackBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.changan.view.intelligent.IntelligentCallStatusView;
import com.fendatix.common.base.RxBaseView;

class VehicleTrackListSubscriber extends ApiSubscriber<BaseListTrackBean<IntelligentVehicleTrackBean>> {

    final VehiclePresenter presenter;

    VehicleTrackListSubscriber(VehiclePresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseListTrackBean<IntelligentVehicleTrackBean> entity) {
        super.onSuccess(entity);
        // Only the latest queryVehicleTrack request stays subscribed, so an earlier request that
        // has been cancelled does not reach this line.
        presenter.getView().showVehicleTrack(entity.getData());
    }
}
