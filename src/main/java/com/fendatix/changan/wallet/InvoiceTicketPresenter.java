/*
 * Loads invoice records for an InvoiceOrderTicketView. loadInvoiceTickets sends the user token and
 * a fixed group type to CarShareApi2.getInvoiceRecord. InvoiceTicketSubscriber then passes the
 * record list to showOrderTickets. invoiceApi is set only in onViewAttached, so loading must wait
 * until the view is attached.
 */
package com.fendatix.changan.wallet;

import com.fendatix.changan.api.CarShareApi2;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.wallet.view.InvoiceOrderTicketView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.HashMap;

public class InvoiceTicketPresenter extends RxBasePresenter<InvoiceOrderTicketView> {
    private CarShareApi2 invoiceApi;

    public void loadInvoiceTickets() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        // groupType is always 3 here; callers cannot choose another group.
        params.put("groupType", 3);

        getView().showModalLoading();

        mSubscriptions.add(invoiceApi.getInvoiceRecord(params)
                .compose(new ResponseTransformer<>())
                .subscribe(new InvoiceTicketSubscriber(this, getView())));
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();

        invoiceApi = ManagerFactory.getFactory().getManager(CarShareApi2.class);
    }

}
