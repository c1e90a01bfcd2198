/*
 * Passes the invoice records fetched by InvoiceTicketPresenter to the view's showOrderTickets.
 */
package com.fendatix.changan.wallet;

import com.fendatix.changan.bean.BaseInvoiceOrderTicketBean;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.InvoiceOrderTicketBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

import java.util.ArrayList;

class InvoiceTicketSubscriber extends ApiSubscriber<BaseResult<BaseInvoiceOrderTicketBean<InvoiceOrderTicketBean>>> {
    final InvoiceTicketPresenter presenter;

    InvoiceTicketSubscriber(InvoiceTicketPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<BaseInvoiceOrderTicketBean<InvoiceOrderTicketBean>> data) {
        super.onSuccess(data);

        // When the response carries no data, the view receives null rather than an empty list, so
        // showOrderTickets must accept null. Otherwise the record list is cast to ArrayList and
        // passed on.
        ArrayList<InvoiceOrderTicketBean> list = data.getData() == null ? null
                : (ArrayList<InvoiceOrderTicketBean>) data.getData().getRecordList();
        presenter.getView().showOrderTickets(list);
    }
}
