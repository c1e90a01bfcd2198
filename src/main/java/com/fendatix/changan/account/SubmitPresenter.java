/*
 * Sends a trouble report with the caller's parameters and lets RefreshCallback notify the
 * RefreshView when it succeeds. The API handle is set in onViewAttached, so submit needs an
 * attached view. The params map is forwarded as given, and no token is added here.
 */
package com.fendatix.changan.account;

import com.fendatix.changan.account2.RefreshView;
import com.fendatix.changan.api.CarViolationApi;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.Map;

/**
 * 提交 Presenter
 */
public class SubmitPresenter extends RxBasePresenter<RefreshView> {
    private CarViolationApi submitManager;

    public void submit(Map<String, Object> params) {
        getView().showModalLoading();
        mSubscriptions.add(submitManager.reportTrouble(params)
                .compose(new ResponseTransformer<>())
                .subscribe(new RefreshCallback(this,
                        getView())));
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        submitManager = ManagerFactory.getFactory().getManager(CarViolationApi.class);
    }


}
