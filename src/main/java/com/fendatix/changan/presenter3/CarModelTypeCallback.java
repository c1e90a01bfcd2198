package com.fendatix.changan.presenter3;

import com.fendatix.changan.bean.BaseDataForBaseListBean;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.CarModelTypeBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class CarModelTypeCallback extends ApiSubscriber<BaseResult<BaseDataForBaseListBean<CarModelTypeBean>>> {
    final CarModelTypePresenter presenter;

    CarModelTypeCallback(CarModelTypePresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<BaseDataForBaseListBean<CarModelTypeBean>> data) {
        super.onSuccess(data);
        // The list sits inside the result's data wrapper, so two levels are unwrapped before the
        // view gets it.
        presenter.getView().showCarModelTypes(data.getData().getList());
    }
}
