/*
 * Loads the logged-in member's info and submits the identity and driver authentication form, each
 * through its own API client obtained when the view attaches. MemberInfoSubscriber2 and
 * MemberFormSubscriber receive the results and update the member status view.
 */
package com.fendatix.changan.account;

import com.fendatix.changan.api.AccountApi;
import com.fendatix.changan.api.MemberServiceApi;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.account2.MemberStatusView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.HashMap;

public class MemberPresenter2 extends RxBasePresenter<MemberStatusView> {
    private AccountApi profileApi;
    private MemberServiceApi appointmentApi;

    public void loadMemberInfo() {
        getView().showModalLoading();
        HashMap<String, Object> parameters = new HashMap<>();
        // The token is the only parameter for the member info request.
        parameters.put("access_token", GlobalContext.getInstance().getUserToken());

        mSubscriptions.add(appointmentApi.getMemberInfo(parameters)
                .compose(new ResponseTransformer<>())
                .subscribe(new MemberInfoSubscriber2(this, getView())));
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        profileApi = ManagerFactory.getFactory().getManager(AccountApi.class);
        appointmentApi = ManagerFactory.getFactory().getManager(MemberServiceApi.class);
    }

    /**
     * Shows no loading indicator, unlike loadMemberInfo.
     */
    public void submitMemberForm(HashMap<String, Object> params) {
        // A null map becomes an empty one, so the API call always receives a map; no token is
        // added, so the caller must include it.
        if (params == null) {
            params = new HashMap<>();
        }
        mSubscriptions.add(profileApi.authIdAndDriver(params)
                .compose(new ResponseTransformer<>())
                .subscribe(new MemberFormSubscriber(this, getView())));
    }
}
