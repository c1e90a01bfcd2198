/*
 * Passes the invoice configuration loaded by InvoicePresenter2.loadInvoiceConfig to the view's
 * showInvoiceConfig, after the base success handling.
 */
package com.fendatix.changan.wallet;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.InvoiceConfigBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class InvoiceConfigSubscriber extends ApiSubscriber<BaseResult<InvoiceConfigBean>> {
    final InvoicePresenter2 presenter;

    InvoiceConfigSubscriber(InvoicePresenter2 presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<InvoiceConfigBean> data) {
        super.onSuccess(data);

        // The whole data object goes to the view as returned.
        presenter.getView().showInvoiceConfig(data.getData());
    }
}
