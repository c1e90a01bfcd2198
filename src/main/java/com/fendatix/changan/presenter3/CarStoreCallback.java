package com.fendatix.changan.presenter3;

import com.fendatix.changan.bean.BaseDataForBaseListBean;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.CarStoreInfoBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.changan.view2.TestDriveCarModelView;
import com.fendatix.common.base.RxBaseView;

/**
 * Handles the store list for TestDriveDetailPresenter; the view must be a TestDriveCarModelView,
 * since onSuccess passes it only the list part.
 */
class CarStoreCallback extends ApiSubscriber<BaseResult<BaseDataForBaseListBean<CarStoreInfoBean>>> {

    final TestDriveDetailPresenter presenter;

    CarStoreCallback(TestDriveDetailPresenter presenter, RxBaseView rxBaseView) {
        super(rxBaseView);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<BaseDataForBaseListBean<CarStoreInfoBean>> stringBaseResult) {
        super.onSuccess(stringBaseResult);
        presenter.getView().showCarStores(stringBaseResult.getData().getList());
    }
}
