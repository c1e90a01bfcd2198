package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BaseDataForBaseListBean;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.InstantUnitTypeBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.changan.view.instant.UnitTypeView;
import com.fendatix.common.base.RxBaseView;

/**
 * 获取用车类型
 */

class InstantUnitTypeSubscriber extends ApiSubscriber<BaseResult<BaseDataForBaseListBean<InstantUnitTypeBean>>> {
    final ApprovalPresenter presenter;

    InstantUnitTypeSubscriber(ApprovalPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    /**
     * The view must implement UnitTypeView or ClassCastException is thrown. The current order is loaded only
     * after the unit types are shown.
     */
    @Override
    public void onSuccess(BaseResult<BaseDataForBaseListBean<InstantUnitTypeBean>> result) {
        super.onSuccess(result);
        presenter.getView().showUnitTypes(result.getData().getList());
        //获取当前订单
        presenter.loadCurrentOrder();

    }
}
