/*
 * Loads the store areas for the long-rent area screen. loadAreas shows a modal loading state,
 * sends the caller's configs to chooseStore, and AreaSubscriber hands the returned list to the
 * view.
 */
package com.fendatix.changan.longrent.presenter;

import com.fendatix.changan.api.RentOrderApi;
import com.fendatix.changan.longrent.LongRentAreaView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.HashMap;

public class AreaPresenter extends
        RxBasePresenter<LongRentAreaView> {

    /**
     * Set only in onViewAttached, so loadAreas must run after the view is attached.
     */
    private RentOrderApi service;

    public void loadAreas(HashMap<String, Object> configs) {
        getView().showModalLoading();
        mSubscriptions.add(service.chooseStore(configs).compose(new ResponseTransformer())
                .subscribe(new AreaSubscriber(this, getView())));
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        service = ManagerFactory.getFactory().getManager(RentOrderApi.class);
    }
}
