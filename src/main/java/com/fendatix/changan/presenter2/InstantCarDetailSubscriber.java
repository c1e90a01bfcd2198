/*
 * Shows the car for a plain detail lookup (car id and pay type only). The single detail is wrapped
 * in a one-element list bean and passed to the view's list display. A business error makes the
 * view show its empty state.
 */
package com.fendatix.changan.presenter2;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.InstantCarBaseListBean;
import com.fendatix.changan.bean.InstantCarDetailBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

import java.util.ArrayList;
import java.util.List;

class InstantCarDetailSubscriber extends ApiSubscriber<BaseResult<InstantCarDetailBean>> {
    final InstantCarPresenter2 presenter;

    InstantCarDetailSubscriber(InstantCarPresenter2 presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;

    }

    @Override
    public void onSuccess(BaseResult<InstantCarDetailBean> detailBean) {
        super.onSuccess(detailBean);
        List<InstantCarDetailBean> lists = new ArrayList<>();
        // Whatever the data is, even null, is added as the only element of the wrapper list.
        lists.add(detailBean.getData());
        InstantCarBaseListBean<InstantCarDetailBean> results = new InstantCarBaseListBean<>();
        results.setList(lists);
        // false marks the one-item result as having no next page, so the view won't ask for more.
        presenter.getView().displayInstantCars(results, false);

    }

    @Override
    public void onBusinessError(BaseResult<InstantCarDetailBean> result, String code, String message) {
        super.onBusinessError(result, code, message);
        // On a business error the view switches to its empty-cars display.
        presenter.getView().displayEmptyInstantCars();

    }
}
