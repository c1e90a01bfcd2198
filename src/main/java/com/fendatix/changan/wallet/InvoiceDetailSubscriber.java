/*
 * Hands the invoice detail fetched by InvoiceDetailPresenter to the view's showInvoiceDetail once
 * the base success handling has run.
 */
package com.fendatix.changan.wallet;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.InvoiceDetailBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class InvoiceDetailSubscriber extends ApiSubscriber<BaseResult<InvoiceDetailBean>> {
    final InvoiceDetailPresenter presenter;

    InvoiceDetailSubscriber(InvoiceDetailPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<InvoiceDetailBean> data) {
        super.onSuccess(data);

        // The detail bean reaches the view unchanged.
        presenter.getView().showInvoiceDetail(data.getData());
    }
}
