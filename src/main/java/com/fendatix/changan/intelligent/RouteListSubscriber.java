/*
 * Handles the findPointByRouteId reply from VehiclePresenter.queryRoutePoints, which arrives as a
 * BaseListResult, and passes its list of IntelligentFindPointByRoutedBean to showFindPointList on
 * the call-status view.
 */
package com.fendatix.changan.intelligent;

import com.fendatix.changan.bean.BaseListResult;
import com.fendatix.changan.bean.IntelligentFindPointByRoutedBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.changan.view.intelligent.IntelligentCallStatusView;
import com.fendatix.common.base.RxBaseView;

import java.util.List;

class RouteListSubscriber extends ApiSubscriber<BaseListResult<List<IntelligentFindPointByRoutedBean>>> {

    final VehiclePresenter presenter;

    RouteListSubscriber(VehiclePresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseListResult<List<IntelligentFindPointByRoutedBean>> entity) {
        super.onSuccess(entity);
        // There is no success check, so the list reaches the view as returned, even when it is
        // null or empty.
        presenter.getView().showFindPointList(entity.getData());
    }
}
