/*
 * Drives the invoice form for an InvoiceConfigView. loadInvoiceConfig fetches the settings for one
 * config type, and InvoiceConfigSubscriber shows them. createInvoice submits the filled form, and
 * InvoiceCreateSubscriber opens the new invoice's detail. Both methods use invoiceApi, which
 * onViewAttached assigns, so the view must be attached before either call.
 */
package com.fendatix.changan.wallet;

import com.fendatix.changan.api.CarShareApi2;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.wallet.view.InvoiceConfigView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.HashMap;

/**
 * 开发票页面逻辑处理
 */
public class InvoicePresenter2 extends RxBasePresenter<InvoiceConfigView> {
    private CarShareApi2 invoiceApi;

    @Override
    protected void onViewAttached() {
        super.onViewAttached();

        invoiceApi = ManagerFactory.getFactory().getManager(CarShareApi2.class);
    }

    public void loadInvoiceConfig(int configType) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        // configType goes to the server as given; no range is checked here.
        params.put("configType", configType);

        getView().showModalLoading();

        mSubscriptions.add(invoiceApi.getInvoiceConfig(params)
                .compose(new ResponseTransformer<>())
                .subscribe(new InvoiceConfigSubscriber(this, getView())));
    }

    /**
     * The caller's map is sent to commitInvoice unchanged. Unlike loadInvoiceConfig, no
     * access_token is added here, so the map must already hold every field the request needs.
     */
    public void createInvoice(HashMap<String, Object> params) {
        getView().showModalLoading();

        mSubscriptions.add(invoiceApi.commitInvoice(params)
                .compose(new ResponseTransformer<>())
                .subscribe(new InvoiceCreateSubscriber(this, getView())));
    }
}
