/*
 * Loads the current user's invoice records with groupType 1 from CarShareApi2 and hands the reply
 * to InvoiceLinkOrderObserver for an InvoiceLinkOrderListView.
 */
package com.fendatix.changan.wallet;

import com.fendatix.changan.api.CarShareApi2;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.wallet.view.InvoiceLinkOrderListView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.HashMap;

public class InvoiceLinkOrderPresenter extends RxBasePresenter<InvoiceLinkOrderListView> {

    private CarShareApi2 invoiceApi;

    public void loadInvoiceLinkOrders() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        // groupType is sent as the integer 1 together with the token.
        params.put("groupType", 1);
        // There is no attached-view check, so a call needs a view already attached for getView()
        // and for invoiceApi to be set.
        getView().showModalLoading();
        mSubscriptions.add(invoiceApi.getInvoiceRecords(params)
                .compose(new ResponseTransformer<>())
                .subscribe(new InvoiceLinkOrderObserver(this, getView())));
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        // invoiceApi is assigned only on attach.
        invoiceApi = ManagerFactory.getFactory().getManager(CarShareApi2.class);
    }
}
