/*
 * Delivers the car list from VehiclePresenter.queryCarList to the call-status view through
 * showCarList.
 */
package com.fendatix.changan.intelligent;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.IntelligentCarInfoBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.changan.view.intelligent.IntelligentCallStatusView;
import com.fendatix.common.base.RxBaseView;

import java.util.List;

class VehicleCarListSubscriber extends ApiSubscriber<BaseResult<List<IntelligentCarInfoBean>>> {

    final VehiclePresenter presenter;

    VehicleCarListSubscriber(VehiclePresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<java.util.List<IntelligentCarInfoBean>> entity) {
        super.onSuccess(entity);
        // queryCarList cancels its previous request, so a replaced query's list is not shown after
        // cancellation; the list itself is passed on as returned.
        presenter.getView().showCarList(entity.getData());
    }
}
