/*
 * Handles a page of car models requested by InstantCarPresenter.loadCarList. It stamps the page
 * with the parking lot id it was requested for before handing it to the view, and business errors
 * fall back to the empty list display.
 */
package com.fendatix.changan.presenter2;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.InstantCarBaseListBean;
import com.fendatix.changan.bean.InstantCarDetailBean;
import com.fendatix.changan.bean.PageBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class CarListSubscriber extends ApiSubscriber<BaseResult<InstantCarBaseListBean<InstantCarDetailBean>>> {

    InstantCarPresenter presenter;
    /**
     * Parking lot id from the original request, kept so the returned page can be tagged with the
     * lot it belongs to.
     */
    long pklId;

    CarListSubscriber(InstantCarPresenter presenter, RxBaseView rxBaseView, long pklId) {
        super(rxBaseView);
        this.presenter = presenter;
        this.pklId = pklId;
    }

    @Override
    public void onSuccess(BaseResult<InstantCarBaseListBean<InstantCarDetailBean>> baseResult) {
        super.onSuccess(baseResult);
        // The page info and the list both come from the same data object. Its hasNextPage flag
        // tells the view whether another page can be requested.
        PageBean pageBean = baseResult.getData().getPage();
        InstantCarBaseListBean<InstantCarDetailBean> carListBean = baseResult.getData();
        carListBean.setPklId(pklId);
        presenter.getView().displayInstantCars(carListBean, pageBean.isHasNextPage());
    }

    @Override
    public void onBusinessError(
            BaseResult<InstantCarBaseListBean<InstantCarDetailBean>> baseResult, String code, String message) {
        super.onBusinessError(baseResult, code, message);

        presenter.getView().displayEmptyInstantCars();
    }
}
