/*
 * Passes the track data of a BaseListTrackBean reply to the CarSearchPresenter's view through
 * showVehicleTrack.
 */
package com.fendatix.changan.intelligent;

import com.fendatix.changan.bean.BaseListTrackBean;
import com.fendatix.changan.bean.IntelligentVehicleTrackBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.changan.view.intelligent.IntelligentMapView;
import com.fendatix.common.base.RxBaseView;

class TrackSubscriber extends ApiSubscriber<BaseListTrackBean<IntelligentVehicleTrackBean>> {

    final CarSearchPresenter presenter;

    TrackSubscriber(CarSearchPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseListTrackBean<IntelligentVehicleTrackBean> entity) {
        super.onSuccess(entity);
        // Unlike VehicleTrackSubscriber, this class carries no vehicle id, so the view receives
        // only the track data.
        presenter.getView().showVehicleTrack(entity.getData());
    }
}
