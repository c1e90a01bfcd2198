/*
 * Delivers a page of instant-rent cars to the home view, first writing the pklId given at
 * construction onto the response data, then passing the data with the page's has-next flag. A
 * business error switches the view to its empty home state.
 */
package com.fendatix.changan.presenter2;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.InstantCarBaseListBean;
import com.fendatix.changan.bean.InstantCarDetailBean;
import com.fendatix.changan.bean.PageBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class InstantCarListSubscriber2
        extends ApiSubscriber<BaseResult<InstantCarBaseListBean<InstantCarDetailBean>>> {

    final HomePresenter presenter;
    /**
     * Set at construction and written onto the response data in onSuccess.
     */
    final long pklId;

    InstantCarListSubscriber2(HomePresenter presenter, RxBaseView rxBaseView, long pklId) {
        super(rxBaseView);
        this.presenter=presenter;
        this.pklId=pklId;
    }

    @Override
    public void onSuccess(
            BaseResult<InstantCarBaseListBean<InstantCarDetailBean>> result) {
        super.onSuccess(result);
        // The page is dereferenced for the has-next flag, so a response without page info throws
        // NullPointerException.
        PageBean page = result.getData().getPage();
        result.getData().getRzmaxd();
        result.getData().setPklId(pklId);
        presenter.getView().displayInstantCars(result.getData(), page.isHasNextPage());
    }

    @Override
    public void onBusinessError(
            BaseResult<InstantCarBaseListBean<InstantCarDetailBean>> result, String code,
            String msg) {
        // Base business-error handling runs first, then the empty home state is shown.
        super.onBusinessError(result, code, msg);
        presenter.getView().displayEmptyHome();
    }
}
