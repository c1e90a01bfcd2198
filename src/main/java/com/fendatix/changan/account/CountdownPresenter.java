/*
 * Runs a two-step reset flow for a ResetPasswordView. submitUserRequest asks the server for a
 * countdown time, and CountdownSubscriber passes the returned seconds to scheduleCountdown. After
 * that delay, DelayedRequestAction sends submitReset, and CountdownRequestSubscriber shows its
 * result. apiService is package-visible so DelayedRequestAction can reach it, and it is only set
 * in onViewAttached.
 */
package com.fendatix.changan.account;

import com.fendatix.changan.account2.ResetPasswordView;
import com.fendatix.changan.api.AccountApi;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class CountdownPresenter extends RxBasePresenter<ResetPasswordView> {

    AccountApi apiService;

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        apiService = ManagerFactory.getFactory().getManager(AccountApi.class);
    }

    public void submitUserRequest(HashMap<String, Object> params) {
        getView().showModalLoading();
        mSubscriptions.add(apiService
                .requestCountdownTime(params)
                .compose(new ResponseTransformer<>())
                .subscribe(new CountdownSubscriber(this, getView())));
    }

    public void scheduleCountdown(int timeSteps) {
        getView().showModalLoading();
        // Only the token is sent with the delayed reset; the params given to submitUserRequest are
        // not reused here.
        HashMap params = new HashMap();
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        // fire the request once the given number of seconds has passed
        rx.Observable
                .timer(timeSteps, TimeUnit.SECONDS)
                .subscribe(new DelayedRequestAction(this, params));
    }

}
