/*
 * Feeds a MemberCodeView with two account API calls. loadSignOrder fetches a signature and order
 * number, which SignCallback handles. loadMemberInfo submits caller-built parameters for the
 * identity and driver check, which MemberInfoCallback2 handles. The API handle is set in
 * onViewAttached, so both calls need an attached view.
 */
package com.fendatix.changan.account;

import com.fendatix.changan.account2.MemberCodeView;
import com.fendatix.changan.api.AccountApi;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.HashMap;

public class MemberPresenter3 extends RxBasePresenter<MemberCodeView> {
    private AccountApi memberManager;

    public void loadSignOrder(String token, String uid) {
        getView().showModalLoading();
        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        // The token argument is sent as nonceStr and uid as userId, while the access token itself
        // comes from GlobalContext.
        params.put("nonceStr", token);
        params.put("userId", uid);
        mSubscriptions.add(memberManager.signOcr(params)
                .compose(new ResponseTransformer<>())
                .subscribe(new SignCallback(this, getView())));
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        memberManager = ManagerFactory.getFactory().getManager(AccountApi.class);
    }

    public void loadMemberInfo(HashMap<String, Object> params) {
        if (!isViewAttached()) return;
        getView().showModalLoading();
        // A null map becomes an empty one, so the request then goes out with no parameters at all.
        if (null == params) {
            params = new HashMap<>();
        }
        mSubscriptions.add(memberManager.authIdAndDriver(params)
                .compose(new ResponseTransformer<>())
                .subscribe(new MemberInfoCallback2(this,
                        getView())));
    }

}
