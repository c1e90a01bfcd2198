/*
 * Loads car types and stores for the long-rent car/store view through one RentOrderApi handle.
 * Each load shows a modal loading state and routes its reply to its own subscriber: getModels goes
 * to CarTypeSubscriber and getStores goes to CarTypeStoreSubscriber.
 */
package com.fendatix.changan.longrent.presenter;

import com.fendatix.changan.api.RentOrderApi;
import com.fendatix.changan.longrent.LongRentCarStoreView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.HashMap;

public class RentCarTypePresenter extends
        RxBasePresenter<LongRentCarStoreView> {

    /**
     * Set in onViewAttached, so both load methods need the view attached first.
     */
    private RentOrderApi service;

    public void loadCarTypes(HashMap<String, Object> configs) {
        getView().showModalLoading();
        mSubscriptions
                .add(
                service.getModels(configs).
                        compose(new ResponseTransformer()).subscribe(new CarTypeSubscriber(this, getView()))
        );
    }

    /**
     * Independent of loadCarTypes, so both requests can be in flight at once in mSubscriptions.
     */
    public void loadStores(HashMap<String, Object> configs) {
        getView().showModalLoading();
        mSubscriptions
                .add(
                service.getStores(configs).
                        compose(new ResponseTransformer()).subscribe(new CarTypeStoreSubscriber(this, getView()))
        );
    }


    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        service = ManagerFactory.getFactory().getManager(RentOrderApi.class);
    }
}
