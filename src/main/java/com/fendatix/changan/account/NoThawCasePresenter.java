/*
 * Requests the deposit no-thaw case with the stored user token and lets NoThawCaseCallback decide
 * whether its ServiceNoticeView shows a notice. The API handle is assigned in onViewAttached, so
 * loadNoThawCase must run only after the view attaches. The request is tracked in mSubscriptions.
 */
package com.fendatix.changan.account;

import com.fendatix.changan.account2.ServiceNoticeView;
import com.fendatix.changan.api.MemberServiceApi;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.HashMap;

public class NoThawCasePresenter extends RxBasePresenter<ServiceNoticeView> {


    private MemberServiceApi thawManager;


    public void loadNoThawCase() {
        getView().showModalLoading();
        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        mSubscriptions.add(thawManager.getNoThawCase(params)
                .compose(new ResponseTransformer<>())
                .subscribe(new NoThawCaseCallback(this,getView())));
    }



    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        thawManager = ManagerFactory.getFactory().getManager(MemberServiceApi.class);
    }


}
