/*
 * Handles the single-car detail response for InstantCarPresenter.reserveCar. A successful detail
 * is wrapped as a one-item list so the view can reuse its list display, and a business error
 * switches the view to the empty state.
 */
package com.fendatix.changan.presenter2;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.InstantCarBaseListBean;
import com.fendatix.changan.bean.InstantCarDetailBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

import java.util.ArrayList;
import java.util.List;

class CarDetailSubscriber extends ApiSubscriber<BaseResult<InstantCarDetailBean>> {

    InstantCarPresenter presenter;

    CarDetailSubscriber(InstantCarPresenter presenter, RxBaseView rxBaseView) {
        super(rxBaseView);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<InstantCarDetailBean> baseResult) {
        super.onSuccess(baseResult);

        // The one detail becomes element zero of a new list. hasNextPage is passed as false
        // because a single car has no further pages to load.
        List<InstantCarDetailBean> detailBeen = new ArrayList<>();
        detailBeen.add(baseResult.getData());

        InstantCarBaseListBean<InstantCarDetailBean> carListBean = new InstantCarBaseListBean<>();
        carListBean.setList(detailBeen);
        presenter.getView().displayInstantCars(carListBean, false);
    }

    @Override
    public void onBusinessError(BaseResult<InstantCarDetailBean> baseResult, String code, String message) {
        super.onBusinessError(baseResult, code, message);

        // Any business error code, after the base class has handled it, replaces the list with the
        // empty display.
        presenter.getView().displayEmptyInstantCars();
    }
}
