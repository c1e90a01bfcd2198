/*
 * Loads the invoice categories for an InvoiceTicketGroupView. loadInvoiceGroups shows a modal
 * loader and sends only the user token to CarShareApi2.getInvoiceGroup. InvoiceGroupSubscriber
 * then passes the list to showTicketGroups. invoiceApi comes from ManagerFactory in
 * onViewAttached, so the view must be attached before loading.
 */
package com.fendatix.changan.wallet;

import com.fendatix.changan.api.CarShareApi2;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.wallet.view.InvoiceTicketGroupView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.HashMap;

/**
 * @brief 我的发票 - 类别选择
 */
public class InvoiceGroupPresenter extends RxBasePresenter<InvoiceTicketGroupView> {
    private CarShareApi2 invoiceApi;

    @Override
    protected void onViewAttached() {
        super.onViewAttached();

        invoiceApi = ManagerFactory.getFactory().getManager(CarShareApi2.class);
    }

    public void loadInvoiceGroups() {
        HashMap<String, Object> params = new HashMap<>();
        // The token is read from GlobalContext on every call, so a changed token is used by the
        // next load.
        params.put("access_token", GlobalContext.getInstance().getUserToken());

        getView().showModalLoading();

        mSubscriptions.add(invoiceApi.getInvoiceGroup(params)
                .compose(new ResponseTransformer<>())
                .subscribe(new InvoiceGroupSubscriber(this, getView())));
    }
}
