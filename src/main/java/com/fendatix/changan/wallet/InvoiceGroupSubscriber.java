/*
 * Passes the invoice category list loaded by InvoiceGroupPresenter to the view's showTicketGroups.
 */
package com.fendatix.changan.wallet;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.InvoiceTicketGroupBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class InvoiceGroupSubscriber extends ApiSubscriber<BaseResult<InvoiceTicketGroupBean>> {
    final InvoiceGroupPresenter presenter;

    InvoiceGroupSubscriber(InvoiceGroupPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<InvoiceTicketGroupBean> data) {
        super.onSuccess(data);

        // The list is taken from the group bean in the response data and passed on unchanged.
        presenter.getView().showTicketGroups(data.getData().getList());
    }
}
