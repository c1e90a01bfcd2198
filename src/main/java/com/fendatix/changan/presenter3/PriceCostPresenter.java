package com.fendatix.changan.presenter3;

import com.fendatix.changan.api.TestDriveApi;
import com.fendatix.changan.view2.DeepTestDrivePriceView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.HashMap;

/**
 * Fetches the deep test drive price cost for the given request body.
 */
public class PriceCostPresenter extends RxBasePresenter<DeepTestDrivePriceView> {

    private TestDriveApi apiService;

    public void loadPriceCost(
            HashMap<String, Object> body) {
        // Needs an attached view, because apiService is set only in onViewAttached.
        getView().showModalLoading();
        mSubscriptions.add(
                apiService.getPriceCost(body)
                        .compose(new ResponseTransformer())
                        .subscribe(new PriceCostCallback(this, getView())));
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        apiService = ManagerFactory.getFactory().getManager(TestDriveApi.class);
    }
}
