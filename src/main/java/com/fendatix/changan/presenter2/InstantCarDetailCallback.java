/*
 * Wraps a single instant car detail from the server in a one-item InstantCarBaseListBean. This
 * lets HomePresenter's view show it through the same displayInstantCars method used for lists,
 * with false for the has-next-page flag. A business error from the server makes the view show its
 * empty home state instead, after the base error handling.
 */
package com.fendatix.changan.presenter2;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.InstantCarBaseListBean;
import com.fendatix.changan.bean.InstantCarDetailBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

import java.util.ArrayList;
import java.util.List;

class InstantCarDetailCallback extends ApiSubscriber<BaseResult<InstantCarDetailBean>> {
    final HomePresenter presenter;

    InstantCarDetailCallback(HomePresenter presenter, RxBaseView context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<InstantCarDetailBean> baseResult) {
        super.onSuccess(baseResult);

        List<InstantCarDetailBean> instantCarDetailBeanList = new ArrayList<>();
        // The list holds exactly one entry, even when getData() is null.
        instantCarDetailBeanList.add(baseResult.getData());
        //需要构建InstantCarBaseListBean对象
        InstantCarBaseListBean<InstantCarDetailBean> instantCarDetailBeanBaseListBean = new InstantCarBaseListBean<>();
        instantCarDetailBeanBaseListBean.setList(instantCarDetailBeanList);

        // false is passed because a single car never has a further page.
        presenter.getView().displayInstantCars(instantCarDetailBeanBaseListBean, false);
    }

    @Override
    public void onBusinessError(BaseResult<InstantCarDetailBean> resultBean, String resultCode, String detailMsg) {
        super.onBusinessError(resultBean, resultCode, detailMsg);
        // Every business error code leads to the empty home state; the code and message are not
        // inspected here.
        presenter.getView().displayEmptyHome();
    }
}
