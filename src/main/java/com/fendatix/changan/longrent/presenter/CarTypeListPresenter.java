/*
 * Backs the paged long-rent car type list. loadCarTypes sets the view's loading state from
 * showLoading and fetches models with the caller's configs. It passes the same flag to
 * CarTypeListSubscriber, so an error is shown in the matching state. loadAttributes separately
 * fetches booking conditions for CarTypeAttributeSubscriber, under a modal loading state.
 */
package com.fendatix.changan.longrent.presenter;

import com.fendatix.changan.api.RentOrderApi;
import com.fendatix.changan.bean.LongRentCarTypeDetailBean;
import com.fendatix.changan.longrent.LongRentCarTypeView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.HashMap;
import java.util.List;

public class CarTypeListPresenter extends
        RxBasePresenter<LongRentCarTypeView> {

    /**
     * Filled in onViewAttached. Both load methods use it, so they must be called after the view is
     * attached.
     */
    private RentOrderApi service;

    public void loadCarTypes(boolean showLoading, HashMap<String, Object> configs) {
        getView().showLoading(showLoading);
        mSubscriptions
                .add(
                service.getModels(configs).
                        compose(new ResponseTransformer()).subscribe(new CarTypeListSubscriber(this, getView(), showLoading))
        );
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        service = ManagerFactory.getFactory().getManager(RentOrderApi.class);
    }

    private int findLastNotOwnIndex(List<LongRentCarTypeDetailBean> list) {
        int possible = -1;
        for (int i = 0; i < list.size(); i++) {
            if (!list.get(i).isOwnStore()) {
                possible = i;
            }
        }
        return possible;
    }

    public void loadAttributes() {
        getView().showModalLoading();
        mSubscriptions
                .add(
                service.getBookingConditions().
                        compose(new ResponseTransformer()).subscribe(new CarTypeAttributeSubscriber(this, getView()))
        );
    }
}
