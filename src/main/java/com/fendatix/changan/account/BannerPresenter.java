/*
 * Loads guide page banners and the member account for a banner view, using two API clients fetched
 * when the view attaches. Each call builds a parameter map, runs the request through
 * ResponseTransformer and adds the subscription to mSubscriptions. BannerSubscriber and
 * AccountInfoSubscriber2 then push the results back to the view.
 */
package com.fendatix.changan.account;

import com.fendatix.changan.api.CarShareApi;
import com.fendatix.changan.api.MemberServiceApi;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.account2.BannerUserAccountView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.HashMap;

public class BannerPresenter extends RxBasePresenter<BannerUserAccountView> {
    private CarShareApi bannerApi;
    private MemberServiceApi accountApi;

    public void loadBanners(Boolean loading, int position) {
        getView().showLoading(loading);
        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put("type", position);
        // The token is added only for a logged-in user, so the banner request still goes out
        // without one for other users.
        if (GlobalContext.getInstance().loggedIn) {
            parameters.put("access_token", GlobalContext.getInstance().getUserToken());
        }

        mSubscriptions.add(bannerApi.getGuidePage(parameters)
                .compose(new ResponseTransformer<>())
                .subscribe(new BannerSubscriber(this, getView(), loading)));
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        bannerApi = ManagerFactory.getFactory().getManager(CarShareApi.class);
        accountApi = ManagerFactory.getFactory().getManager(MemberServiceApi.class);
    }

    public void updateAccountInfo(HashMap<String, Object> parameters) {
        // Returns without a request when no view is attached, because getView() is used right
        // after; loadBanners makes no such check.
        if (!isViewAttached()) {
            return;
        }

        getView().showModalLoading();
        mSubscriptions.add(accountApi.getAccount(parameters)
                .compose(new ResponseTransformer<>())
                .subscribe(new AccountInfoSubscriber2(this, getView())));
    }
}
