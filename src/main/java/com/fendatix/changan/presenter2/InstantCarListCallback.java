/*
 * Shows a page of instant cars on HomePresenter's view. The server's list bean is stamped with the
 * pklId the request was made for, then passed on with that page's has-next-page flag. A business
 * error switches the view to its empty home state after the base error handling.
 */
package com.fendatix.changan.presenter2;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.InstantCarBaseListBean;
import com.fendatix.changan.bean.InstantCarDetailBean;
import com.fendatix.changan.bean.PageBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class InstantCarListCallback extends ApiSubscriber<BaseResult<InstantCarBaseListBean<InstantCarDetailBean>>> {
    final HomePresenter presenter;
    final long pklId;

    InstantCarListCallback(HomePresenter presenter, RxBaseView context, long pklId) {
        super(context);
        this.presenter = presenter;
        this.pklId = pklId;
    }

    @Override
    public void onSuccess(BaseResult<InstantCarBaseListBean<InstantCarDetailBean>> baseResult) {
        super.onSuccess(baseResult);

        // getData() and its page must both be non-null, or this method throws before reaching the
        // view.
        PageBean pageBean = baseResult.getData().getPage();
        InstantCarBaseListBean<InstantCarDetailBean> instantCarDetailBeanBaseListBean = baseResult.getData();
        // The bean is changed in place rather than copied, so the pklId travels with the same
        // object the view receives.
        instantCarDetailBeanBaseListBean.setPklId(pklId);

        presenter.getView().displayInstantCars(instantCarDetailBeanBaseListBean, pageBean.isHasNextPage());
    }

    @Override
    public void onBusinessError(BaseResult<InstantCarBaseListBean<InstantCarDetailBean>> resultBean, String resultCode, String detailMsg) {
        super.onBusinessError(resultBean, resultCode, detailMsg);
        // Any business error code gives the empty home state; resultCode and detailMsg are not
        // inspected.
        presenter.getView().displayEmptyHome();
    }
}
