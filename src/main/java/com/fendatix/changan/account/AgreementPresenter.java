/*
 * Requests agreement content of a given type for the current user and hands the response to
 * WebPageSubscriber, which opens it as a web page. The API client is set only in onViewAttached,
 * so openAgreementPage must run after the view attaches.
 */
package com.fendatix.changan.account;

import com.fendatix.changan.api.CarShareApi;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.account2.HomeView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.HashMap;
import java.util.Map;

public class AgreementPresenter extends RxBasePresenter<HomeView> {
    private CarShareApi agreementApi;

    public void openAgreementPage(int type) {
        getView().showModalLoading();
        HashMap<String, Object> parameters = new HashMap<>();
        // The token is added with no logged-in check, so whatever getUserToken returns goes into
        // the request.
        parameters.put("access_token", GlobalContext.getInstance().getUserToken());
        parameters.put("type", type);

        // Cast selects the Map overload of the API method
        mSubscriptions.add(agreementApi.getProtocol((Map<String, Object>) parameters)
                .compose(new ResponseTransformer<>())
                .subscribe(new WebPageSubscriber(this, getView())));
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        // openAgreementPage relies on this client being set before it is called.
        agreementApi = ManagerFactory.getFactory().getManager(CarShareApi.class);
    }
}
