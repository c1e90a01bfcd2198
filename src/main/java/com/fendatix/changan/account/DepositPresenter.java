/*
 * Drives an AgreementListView with two independent requests. loadDeposit asks the account API for
 * the protocol list and hands it to AgreementSubscriber. loadOrderDetail sends a saveProtocol call
 * for one id and hands the result to LogoutSubscriber2. Both show modal loading first and add
 * their subscription to mSubscriptions. Both API handles are set in onViewAttached, so neither
 * method may run before attachment.
 */
package com.fendatix.changan.account;

import com.fendatix.changan.account2.AgreementListView;
import com.fendatix.changan.api.AccountApi;
import com.fendatix.changan.api.MemberServiceApi;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.HashMap;

public class DepositPresenter extends RxBasePresenter<AgreementListView> {
    private AccountApi depositManager;
    private MemberServiceApi orderManager;


    public void loadDeposit() {
        getView().showModalLoading();
        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        mSubscriptions.add(depositManager.getProtocolList(params)
                .compose(new ResponseTransformer<>())
                .subscribe(new AgreementSubscriber(this,
                        getView())));
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        orderManager = ManagerFactory.getFactory().getManager(MemberServiceApi.class);
        depositManager = ManagerFactory.getFactory().getManager(AccountApi.class);
    }

    /**
     * Sends access_token and the given id to saveProtocol; a null id is put into the map as it is.
     */
    public void loadOrderDetail(String id) {
        getView().showModalLoading();

        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        params.put("id", id);
        mSubscriptions.add(orderManager.saveProtocol(params)
                .compose(new ResponseTransformer<>())
                .subscribe(new LogoutSubscriber2(this,
                        getView())));
    }
}
