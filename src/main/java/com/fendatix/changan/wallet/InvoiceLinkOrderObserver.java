/*
 * Passes the list from an invoice linked-order reply to InvoiceLinkOrderPresenter's view after
 * base success handling.
 */
package com.fendatix.changan.wallet;

import com.fendatix.changan.bean.BaseDataForBaseListBean;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.InvoiceLinkOrderBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

import java.util.ArrayList;

/**
 * 关联订单回调
 */

class InvoiceLinkOrderObserver extends ApiSubscriber<BaseResult<BaseDataForBaseListBean<InvoiceLinkOrderBean>>> {

    final InvoiceLinkOrderPresenter presenter;

    InvoiceLinkOrderObserver(InvoiceLinkOrderPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<BaseDataForBaseListBean<InvoiceLinkOrderBean>> result) {
        super.onSuccess(result);
        // showLinkOrders takes an ArrayList, so the parsed list must be an ArrayList at runtime or
        // the cast throws ClassCastException.
        presenter.getView().showLinkOrders((ArrayList<InvoiceLinkOrderBean>) result.getData().getList());
    }
}
