/*
 * Loads one invoice's details for an InvoiceDetailView. loadInvoiceDetail sends the id and the
 * user token to CarShareApi2.getInvoiceDetail. InvoiceDetailSubscriber then hands the result to
 * showInvoiceDetail. invoiceApi is assigned in onViewAttached, which must run first.
 */
package com.fendatix.changan.wallet;

import com.fendatix.changan.api.CarShareApi2;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.wallet.view.InvoiceDetailView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.HashMap;

/**
 * @brief 发票详情逻辑处理
 */
public class InvoiceDetailPresenter extends RxBasePresenter<InvoiceDetailView> {
    private CarShareApi2 invoiceApi;

    @Override
    protected void onViewAttached() {
        super.onViewAttached();

        invoiceApi = ManagerFactory.getFactory().getManager(CarShareApi2.class);
    }

    public void loadInvoiceDetail(long invoiceId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        // The id is put as a boxed long under "invoiceId", next to the token read from
        // GlobalContext.
        params.put("invoiceId", invoiceId);

        getView().showModalLoading();

        // Held in mSubscriptions with the presenter's other requests.
        mSubscriptions.add(invoiceApi.getInvoiceDetail(params)
                .compose(new ResponseTransformer<>())
                .subscribe(new InvoiceDetailSubscriber(this, getView())));
    }
}
