/*
 * Loads stores for the long-rent store list view. loadStores shows a modal loading state, calls
 * getStores with the caller's configs, and lets StoreSubscriber hand the list to displayStoreList.
 */
package com.fendatix.changan.longrent.presenter;

import com.fendatix.changan.api.RentOrderApi;
import com.fendatix.changan.longrent.LongRentStoreListView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.HashMap;

public class StorePresenter extends
        RxBasePresenter<LongRentStoreListView> {

    /**
     * Set in onViewAttached, so loadStores must run after the view is attached.
     */
    private RentOrderApi service;

    public void loadStores(HashMap<String, Object> configs) {
        getView().showModalLoading();
        mSubscriptions
                .add(
                service.getStores(configs).
                        compose(new ResponseTransformer()).subscribe(new StoreSubscriber(this, getView()))
        );
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        service = ManagerFactory.getFactory().getManager(RentOrderApi.class);
    }
}
