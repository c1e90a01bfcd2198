/*
 * Loads help content for a HelpForUserView. The help list and typed service content come through
 * CarShareApi, and the account balance comes through MemberServiceApi. Each load shows modal
 * loading, tracks its request in mSubscriptions and sends the result to its own subscriber. The
 * web content reply opens a web page, and the balance reply reaches the view through
 * showHelpAccount. Both clients are set in onViewAttached.
 */
package com.fendatix.changan.account;

import com.fendatix.changan.account2.HelpForUserView;
import com.fendatix.changan.api.CarShareApi;
import com.fendatix.changan.api.MemberServiceApi;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.HashMap;
import java.util.Map;

import retrofit2.converter.gson.GsonConverterFactory;

public class HelpPresenter extends RxBasePresenter<HelpForUserView> {
    private CarShareApi accountApi;
    private MemberServiceApi helpApi;

    public void loadHelpList() {
        getView().showModalLoading();
        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        mSubscriptions.add(accountApi.getHelpList(params)
                .compose(new ResponseTransformer<>())
                .subscribe(new HelpListSubscriber(this, getView())));
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        accountApi = ManagerFactory.getFactory().getManager(CarShareApi.class);
        helpApi = ManagerFactory.getFactory().getManager(MemberServiceApi.class);
        // This replaces the client fetched two lines above with one built with a Gson converter,
        // and that instance is the one loadHelpList and loadWebContent use.
        accountApi = ManagerFactory.getFactory().getManager(CarShareApi.class, GsonConverterFactory.create());
    }

    public void loadWebContent(int type) {
        getView().showModalLoading();
        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        params.put("type", type);
        mSubscriptions.add(accountApi.getServiceContent((Map) params)
                .compose(new ResponseTransformer<>())
                .subscribe(new HelpWebSubscriber(this, getView())));
    }

    public void loadAccountBalance(HashMap<String, Object> params) {
        // Only this method checks for an attached view; the other two load methods call getView
        // right away.
        if (!isViewAttached()) {
            return;
        }
        getView().showModalLoading();
        mSubscriptions.add(helpApi.getAccountBalance(params)
                .compose(new ResponseTransformer<>())
                .subscribe(new AccountInfoSubscriber(this, getView())));
    }
}
