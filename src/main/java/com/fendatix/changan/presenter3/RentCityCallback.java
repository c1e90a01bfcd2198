package com.fendatix.changan.presenter3;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.LongShortRentCityBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

/**
 * Callback for StorePresenter.loadRentCity; getData() goes to showLongShortRentCity unchanged,
 * null included.
 */
class RentCityCallback extends ApiSubscriber<BaseResult<LongShortRentCityBean>> {
    final StorePresenter presenter;

    RentCityCallback(StorePresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<LongShortRentCityBean> data) {
        super.onSuccess(data);
        presenter.getView().showLongShortRentCity(data.getData());
    }
}
