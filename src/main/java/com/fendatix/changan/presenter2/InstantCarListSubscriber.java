/*
 * Delivers one page of the car list for a parking lot to the view. The pklId given to loadCarList
 * is stamped onto the result. The server's hasNextPage flag is passed along so the view can decide
 * whether to page further.
 */
package com.fendatix.changan.presenter2;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.InstantCarBaseListBean;
import com.fendatix.changan.bean.InstantCarDetailBean;
import com.fendatix.changan.bean.PageBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class InstantCarListSubscriber extends ApiSubscriber<BaseResult<InstantCarBaseListBean<InstantCarDetailBean>>> {
    final InstantCarPresenter2 presenter;
    /**
     * The same pklId is sent in the request; keeping it here lets the view tell which lot a page
     * belongs to.
     */
    final long pklId;

    InstantCarListSubscriber(InstantCarPresenter2 presenter, RxBaseView view, long pklId) {
        super(view);
        this.presenter = presenter;
        this.pklId = pklId;

    }

    @Override
    public void onSuccess(BaseResult<InstantCarBaseListBean<InstantCarDetailBean>> listBean) {
        super.onSuccess(listBean);
        PageBean pageBean = listBean.getData().getPage();
        InstantCarBaseListBean<InstantCarDetailBean> results = listBean.getData();
        // The id is stamped on the response object itself, so the view receives a bean that
        // carries the requesting lot.
        results.setPklId(pklId);
        presenter.getView().displayInstantCars(results, pageBean.isHasNextPage());

    }

    @Override
    public void onBusinessError(BaseResult<InstantCarBaseListBean<InstantCarDetailBean>> result, String code, String message) {
        super.onBusinessError(result, code, message);
        // A business error shows the empty-cars state, including on later pages.
        presenter.getView().displayEmptyInstantCars();

    }
}
