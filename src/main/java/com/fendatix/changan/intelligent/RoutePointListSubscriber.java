/*
 * Shows a list of IntelligentFindPointByRoutedBean on the CarSearchPresenter's view, together with
 * an identifier captured when the subscriber was created.
 */
package com.fendatix.changan.intelligent;

import com.fendatix.changan.bean.BaseListResult;
import com.fendatix.changan.bean.IntelligentFindPointByRoutedBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

import java.util.List;

class RoutePointListSubscriber extends ApiSubscriber<BaseListResult<List<IntelligentFindPointByRoutedBean>>> {

    final CarSearchPresenter presenter;
    /**
     * Holds the constructor's vehicleId argument under the name routeId; it is fixed per request,
     * so the view can match the points to the request that produced them.
     */
    final String routeId;

    RoutePointListSubscriber(CarSearchPresenter presenter, RxBaseView view, String vehicleId) {
        super(view);
        this.presenter = presenter;
        this.routeId = vehicleId;
    }

    @Override
    public void onSuccess(BaseListResult<List<IntelligentFindPointByRoutedBean>> entity) {
        super.onSuccess(entity);
        presenter.getView().showFindPoints(entity.getData(), routeId);
    }
}
