/*
 * Loads, submits and refreshes member details for a MemberInfoDetailView. onViewAttached creates
 * both API handles and must run before any request. Each request shows modal loading (optional for
 * a refresh), goes through ResponseTransformer and is kept in mSubscriptions. MemberInfoCallback,
 * SubmitMemberInfoCallback or MemberInfoRefreshCallback then handles the result.
 */
package com.fendatix.changan.account;

import com.fendatix.changan.api.AccountApi;
import com.fendatix.changan.api.MemberServiceApi;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.account2.MemberInfoDetailView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.HashMap;

public class MemberInfoPresenter extends RxBasePresenter<MemberInfoDetailView> {

    private AccountApi employeeApi;
    private MemberServiceApi deptApi;


    public void loadMemberInfo() {
        // The token map is built before the attach check. With no view attached, nothing is sent.
        HashMap<String, Object> reqMap = new HashMap<>();
        reqMap.put("access_token", GlobalContext.getInstance().getUserToken());
        if (!isViewAttached()) {
            return;
        }
        getView().showModalLoading();
        mSubscriptions.add(
                employeeApi.getDriverInfo(reqMap)
                        .compose(new ResponseTransformer<>())
                        .subscribe(new MemberInfoCallback(this, getView()))
        );
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        employeeApi = ManagerFactory.getFactory().getManager(AccountApi.class);
        deptApi = ManagerFactory.getFactory().getManager(MemberServiceApi.class);
    }

    public void submitMemberInfo(HashMap<String, Object> reqMap) {
        if (!isViewAttached()) {
            return;
        }
        getView().showModalLoading();
        // A null map becomes an empty one, so authIdAndDriver always receives a map.
        HashMap<String, Object> reqMapParams = (reqMap == null) ? new HashMap<>() : reqMap;
        mSubscriptions.add(
                employeeApi.authIdAndDriver(reqMapParams)
                        .compose(new ResponseTransformer<>())
                        .subscribe(new SubmitMemberInfoCallback(this, getView()))
        );
    }

    /**
     * Passing false skips the modal loader, so the refresh runs without blocking the screen. This
     * request uses the member-service API, while loadMemberInfo uses the account API's
     * getDriverInfo.
     */
    public void refreshMemberInfo(boolean showModal) {
        if (showModal) {
            getView().showModalLoading();
        }
        HashMap<String, Object> reqMap = new HashMap<>();
        reqMap.put("access_token", GlobalContext.getInstance().getUserToken());
        mSubscriptions.add(
                deptApi.getMemberInfo(reqMap)
                        .compose(new ResponseTransformer<>())
                        .subscribe(new MemberInfoRefreshCallback(this, getView()))
        );
    }
}
