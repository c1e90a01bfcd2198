/*
 * Backs the paged long-rent store list. loadStores sets the view's loading state from showLoading
 * and sends configs to changeStore. It passes the same flag to StoreListSubscriber, which uses it
 * when showing an error.
 */
package com.fendatix.changan.longrent.presenter;

import com.fendatix.changan.api.RentOrderApi;
import com.fendatix.changan.longrent.LongRentStoreView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.HashMap;

public class StoreListPresenter extends
        RxBasePresenter<LongRentStoreView> {

    /**
     * Set in onViewAttached, so loadStores needs an attached view.
     */
    private RentOrderApi service;

    public void loadStores(boolean showLoading, HashMap<String, Object> configs) {
        getView().showLoading(showLoading);
        mSubscriptions
                .add(
                service.changeStore(configs).
                        compose(new ResponseTransformer()).subscribe(new StoreListSubscriber(this, getView(), showLoading))
        );
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        service = ManagerFactory.getFactory().getManager(RentOrderApi.class);
    }
}
