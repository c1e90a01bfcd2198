/*
 * Submits a form by sending its configs to renewOrder under a modal loading state. On success,
 * FinishResultSubscriber marks the screen's result as OK and closes the screen.
 */
package com.fendatix.changan.longrent.presenter;

import com.fendatix.changan.api.RentOrderApi;
import com.fendatix.changan.longrent.LongRentBaseView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.HashMap;

public class SubmitFormPresenter extends
        RxBasePresenter<LongRentBaseView> {

    /**
     * Set in onViewAttached, so submitForm must come after the view attaches.
     */
    private RentOrderApi service;

    public void submitForm(HashMap<String, Object> configs) {
        getView().showModalLoading();
        mSubscriptions
                .add(
                service.renewOrder(configs).
                        compose(new ResponseTransformer()).subscribe(new FinishResultSubscriber(this, getView()))
        );
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        service = ManagerFactory.getFactory().getManager(RentOrderApi.class);
    }
}
