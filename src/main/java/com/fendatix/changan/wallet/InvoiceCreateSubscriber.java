/*
 * After InvoicePresenter2.createInvoice succeeds, opens the new invoice's detail screen and closes
 * the form.
 */
package com.fendatix.changan.wallet;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.changan.ui.activity.usermoney.InvoiceDetailActivity;
import com.fendatix.common.base.RxBaseView;

import java.math.BigDecimal;

class InvoiceCreateSubscriber extends ApiSubscriber<CommonResultBean> {
    final InvoicePresenter2 presenter;

    InvoiceCreateSubscriber(InvoicePresenter2 presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommonResultBean data) {
        super.onSuccess(data);

        // The id is parsed through BigDecimal, so a value rendered as "123.0" still yields 123
        // where Long.parseLong would reject it. longValue drops any fraction, so 12.7 becomes 12.
        long invoiceId = new BigDecimal(data.getData().get("invoiceId").toString()).longValue();
        presenter.getView().getViewContext().startActivity(InvoiceDetailActivity.createIntent(invoiceId));
        // Finishing after starting the detail screen means Back does not return to the submitted
        // form.
        presenter.getView().getViewContext().finish();
    }
}
