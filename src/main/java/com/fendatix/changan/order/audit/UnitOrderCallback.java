/*
 * Handles the unit order detail from OrderPresenter.loadUnitOrder. It stamps the logged-in
 * member's checkflag onto the order bean, then passes the bean to the view's showInstantUnitOrder.
 */
package com.fendatix.changan.order.audit;

import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.InstantUnitOrderBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class UnitOrderCallback extends ApiSubscriber<BaseResult<InstantUnitOrderBean>> {
    final OrderPresenter presenter;

    UnitOrderCallback(OrderPresenter presenter, RxBaseView context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<InstantUnitOrderBean> baseResult) {
        super.onSuccess(baseResult);

        // The flag is set before display so the view sees it. This line needs both getData() and
        // GlobalContext's member info to be non-null.
        baseResult.getData().setCheckflag(GlobalContext.getInstance().getMemberInfo().getCheckflag());
        presenter.getView().showInstantUnitOrder(baseResult.getData());
    }
}
