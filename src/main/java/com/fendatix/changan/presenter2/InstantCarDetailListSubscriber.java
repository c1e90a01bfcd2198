/*
 * Shows one car for a detail lookup that includes a publish id. The single car is wrapped in a
 * one-element list bean so that the view's car-list display can be reused. A business error makes
 * the view show its empty state.
 */
package com.fendatix.changan.presenter2;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.InstantCarBaseListBean;
import com.fendatix.changan.bean.InstantCarDetailBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

import java.util.ArrayList;
import java.util.List;

class InstantCarDetailListSubscriber extends ApiSubscriber<BaseResult<InstantCarDetailBean>> {
    final InstantCarPresenter2 presenter;

    InstantCarDetailListSubscriber(InstantCarPresenter2 presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;

    }

    @Override
    public void onSuccess(BaseResult<InstantCarDetailBean> detailBean) {
        super.onSuccess(detailBean);
        List<InstantCarDetailBean> lists = new ArrayList<>();
        // Whatever the data is, even null, is added as the only element.
        lists.add(detailBean.getData());
        InstantCarBaseListBean<InstantCarDetailBean> results = new InstantCarBaseListBean<>();
        results.setList(lists);
        // false tells the view there is no further page to load.
        presenter.getView().displayInstantCars(results, false);

    }

    @Override
    public void onBusinessError(BaseResult<InstantCarDetailBean> result, String code, String message) {
        super.onBusinessError(result, code, message);
        // A business error clears the car list instead of leaving stale cars on screen.
        presenter.getView().displayEmptyInstantCars();

    }
}
