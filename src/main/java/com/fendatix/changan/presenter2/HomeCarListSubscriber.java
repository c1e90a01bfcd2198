package com.fendatix.changan.presenter2;

import com.fendatix.changan.bean.BaseDataForBaseListBean;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.LongRentHomeCarListBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.changan.home.LongRentHomeView;
import com.fendatix.common.base.RxBaseView;

/**
 * Shows the long-rent cars. The presenter's view must be a LongRentHomeView, because the list is
 * passed to that view.
 */
class HomeCarListSubscriber
        extends ApiSubscriber<BaseResult<BaseDataForBaseListBean<LongRentHomeCarListBean>>> {

    final CarListPresenter presenter;

    HomeCarListSubscriber(CarListPresenter presenter, RxBaseView rxBaseView) {
        super(rxBaseView);
        this.presenter=presenter;
    }

    @Override
    public void onSuccess(
            BaseResult<BaseDataForBaseListBean<LongRentHomeCarListBean>> result) {
        super.onSuccess(result);
        presenter.getView().displayLongRentCars(result.getData().getList());
    }
}
