/*
 * Loads payment items for a PayItemView from a map the caller builds. It shows or skips the
 * loading indicator as asked and passes the same flag to PayItemListCallback for its error path.
 * The managers come from ManagerFactory in onViewAttached, so loadPayItems needs an attached view,
 * or carShareApi is still null.
 */
package com.fendatix.changan.presenter2;

import com.fendatix.changan.api.CarShareApi2;
import com.fendatix.changan.api.CarsharePaymentApi;
import com.fendatix.changan.home.PayItemView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.HashMap;

public class PayItemListPresenter extends RxBasePresenter<PayItemView> {
    private CarShareApi2 carShareApi;
    private CarsharePaymentApi carsharePaymentApi;

    public void loadPayItems(boolean showLoading, HashMap<String, Object> params) {
        // The flag is forwarded to the view as it is, so a false value skips the indicator
        // entirely.
        getView().showLoading(showLoading);
        mSubscriptions.add(carShareApi.getPayList(params)
                .compose(new ResponseTransformer())
                .subscribe(new PayItemListCallback(this, getView(), showLoading)));
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        carShareApi = ManagerFactory.getFactory().getManager(CarShareApi2.class);
        carsharePaymentApi = ManagerFactory.getFactory().getManager(CarsharePaymentApi.class);
    }
}
