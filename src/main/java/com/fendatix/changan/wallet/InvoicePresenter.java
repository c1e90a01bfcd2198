/*
 * Requests the content of one invoice by id for an InvoiceLinkOrderView and routes the reply to
 * InvoiceLinkSubscriber.
 */
package com.fendatix.changan.wallet;

import com.fendatix.changan.api.CarShareApi2;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.wallet.view.InvoiceLinkOrderView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.HashMap;

public class InvoicePresenter extends RxBasePresenter<InvoiceLinkOrderView> {

    private CarShareApi2 invoiceApi;

    /**
     * Needs an attached view: it calls getView() for the loading dialog and uses invoiceApi, which
     * is set only in onViewAttached.
     */
    public void requestInvoice(long id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        // The id is sent as a long under "invoiceId".
        params.put("invoiceId", id);
        getView().showModalLoading();
        mSubscriptions.add(invoiceApi.getInvoiceContent(params)
                .compose(new ResponseTransformer<>())
                .subscribe(new InvoiceLinkSubscriber(this, getView())));
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        invoiceApi = ManagerFactory.getFactory().getManager(CarShareApi2.class);
    }
}
