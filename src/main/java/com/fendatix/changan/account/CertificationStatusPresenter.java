/*
 * Issues two token-authenticated requests for a WalletView. The certification status request goes
 * through AccountApi, and its success opens the ID card detail screen. The service content request
 * for a given type goes through CarShareApi, and its success opens a web page built from the
 * returned title and content. Both clients are fetched in onViewAttached, so neither load call
 * works before a view attaches. Each call shows the modal loading state and tracks its
 * subscription in mSubscriptions.
 */
package com.fendatix.changan.account;

import com.fendatix.changan.account2.WalletView;
import com.fendatix.changan.api.AccountApi;
import com.fendatix.changan.api.CarShareApi;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.HashMap;
import java.util.Map;

public class CertificationStatusPresenter extends RxBasePresenter<WalletView> {

    private AccountApi userApi;
    private CarShareApi accountApi;

    public void loadCertificationStatus() {
        getView().showModalLoading();
        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        mSubscriptions.add(userApi.getCertificationStatus(params)
                .compose(new ResponseTransformer<>())
                .subscribe(new IdCardDetailSubscriber(this, getView())));
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        userApi = ManagerFactory.getFactory().getManager(AccountApi.class);
        accountApi = ManagerFactory.getFactory().getManager(CarShareApi.class);
    }

    public void loadServiceContent(int type) {
        getView().showModalLoading();
        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        // The type is the only value sent besides the token, and ServiceWebSubscriber expects
        // title and content keys in the reply.
        params.put("type", type);
        mSubscriptions.add(accountApi.getServiceContent((Map) params)
                .compose(new ResponseTransformer<>())
                .subscribe(new ServiceWebSubscriber(this, getView())));
    }
}
