/*
 * Shows the vehicle operation list from VehicleOperatePresenter on its view.
 */
package com.fendatix.changan.account;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.VehicleOperateBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

import java.util.List;

class VehicleOperateSubscriber extends ApiSubscriber<BaseResult<List<VehicleOperateBean>>> {
    final VehicleOperatePresenter presenter;

    VehicleOperateSubscriber(VehicleOperatePresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<List<VehicleOperateBean>> bean) {
        // super.onSuccess is not called, so the base success handling is skipped, and the list
        // goes to the view exactly as returned.
        List<VehicleOperateBean> operateBeans = bean.getData();
        presenter.getView().showVehicleOperations(operateBeans);
    }
}
