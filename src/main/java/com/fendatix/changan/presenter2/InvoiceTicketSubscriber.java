/*
 * Receives invoice-ticket list responses for OrderTypePresenter. On success it gives the list to
 * the view. On failure it passes the error to the view together with the presenter's showError
 * flag.
 */
package com.fendatix.changan.presenter2;

import com.fendatix.changan.bean.BaseDataForBaseListBean;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.InvoiceOrderTicketBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

import java.util.List;

class InvoiceTicketSubscriber extends ApiSubscriber<BaseResult<BaseDataForBaseListBean<InvoiceOrderTicketBean>>> {
    final OrderTypePresenter presenter;
    final boolean showError;

    InvoiceTicketSubscriber(OrderTypePresenter presenter, RxBaseView v, boolean showError) {
        super(v);
        this.presenter = presenter;
        // The flag is only read in handleError, where it is passed to the view's showError.
        this.showError = showError;
    }

    @Override
    public void handleError(Throwable e) {
        super.handleError(e);
        // The view may be gone when the reply arrives, so it is only used while attached.
        if (presenter.isViewAttached()) {
            presenter.getView().showError(e, showError);
        }
    }

    @Override
    public void onSuccess(BaseResult<BaseDataForBaseListBean<InvoiceOrderTicketBean>> result) {
        super.onSuccess(result);
        // The list is read before the attachment check, so a response with no data throws even
        // when the view has detached.
        List<InvoiceOrderTicketBean> list = result.getData().getList();
        if (presenter.isViewAttached()) {
            presenter.getView().showContent();
            presenter.getView().setData(list);
        }
    }
}
