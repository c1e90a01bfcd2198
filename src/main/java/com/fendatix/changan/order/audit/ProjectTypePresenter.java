/*
 * Loads project types and a common result for a CommonResultView; each reply is answered by a
 * callback in this package that calls back into getView(). The API managers are fetched in
 * onViewAttached, so both load methods depend on an attached view. Only loadProjectBooks checks
 * isViewAttached first.
 */
package com.fendatix.changan.order.audit;

import com.fendatix.changan.api.AccountApi;
import com.fendatix.changan.api.CarShareApi2;
import com.fendatix.changan.api.MemberServiceApi;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.view.instant2.CommonResultView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.HashMap;

public class ProjectTypePresenter extends RxBasePresenter<CommonResultView> {
    private AccountApi accountApi;
    private MemberServiceApi memberServiceApi;
    private CarShareApi2 projectTypeManager;

    public void loadProjectTypes() {
        getView().showModalLoading();
        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        // The request carries only the access token. ProjectTypeCallback then sets loading
        // visibility from the returned list.
        mSubscriptions.add(projectTypeManager.getProjectList(params)
                .compose(new ResponseTransformer())
                .subscribe(new ProjectTypeCallback(this, getView())));
    }

    public void loadProjectBooks() {
        // Returning early avoids calling getView() and reaching a still-null accountApi when no
        // view is attached.
        if (!isViewAttached()) return;
        // Loading is shown through the view's Rx context rather than directly on the view.
        getView().getRxContext().showModalLoading();
        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        // The reply goes to ProjectBookCallback, which hands it to showCommonResult.
        mSubscriptions.add(accountApi.relieveUnit(params)
                .compose(new ResponseTransformer())
                .subscribe(new ProjectBookCallback(this, getView())));
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        accountApi = ManagerFactory.getFactory().getManager(AccountApi.class);
        memberServiceApi = ManagerFactory.getFactory().getManager(MemberServiceApi.class);
        projectTypeManager = ManagerFactory.getFactory().getManager(CarShareApi2.class);
    }

}
