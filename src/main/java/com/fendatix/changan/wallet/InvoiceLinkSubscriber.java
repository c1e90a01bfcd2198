/*
 * Delivers the InvoiceLinkOrderBean list from a response to InvoicePresenter's view through
 * showLinkOrders, after the base success handling.
 */
package com.fendatix.changan.wallet;

import com.fendatix.changan.bean.BaseDataForBaseListBean;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.InvoiceLinkOrderBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

import java.util.ArrayList;

class InvoiceLinkSubscriber extends ApiSubscriber<BaseResult<BaseDataForBaseListBean<InvoiceLinkOrderBean>>> {
    final InvoicePresenter presenter;

    InvoiceLinkSubscriber(InvoicePresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<BaseDataForBaseListBean<InvoiceLinkOrderBean>> data) {
        super.onSuccess(data);

        // The list from the response's list wrapper is cast to ArrayList. The cast succeeds only
        // when the list object really is an ArrayList; any other List type throws
        // ClassCastException.
        presenter.getView().showLinkOrders((ArrayList<InvoiceLinkOrderBean>) data.getData().getList());
    }
}
