/*
 * Loads one page of the special-order list for SpecialsOrderView. SpecialsOrderListSubscriber
 * handles the response, filling in the list and page total or showing the error. The ApiService is
 * fetched in onViewAttached, so loadOrderList needs the view attached first.
 */
package com.fendatix.changan.order.presenter;

import com.fendatix.changan.api.ApiService;
import com.fendatix.changan.order.view.SpecialsOrderView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;
import com.fendatix.common.utils.android.LogUtils;

public class OrderBusinessListPresenter extends RxBasePresenter<SpecialsOrderView> {

    private final static String TAG = "OrderBussinessListPresenter";
    private ApiService apiService;

     @Override
     protected void onViewAttached() {
         super.onViewAttached();
         apiService = ManagerFactory.getFactory().getManager(ApiService.class);
     }

    public void loadOrderList(boolean loading, String token, String page) {
        LogUtils.d(TAG, "loadConsumerRecord(" + loading + ")");
        LogUtils.d(TAG, "showLoading(" + loading + ")");
        // The same loading flag goes to the subscriber, so a failure is shown in the mode the load
        // began in.
        getView().showLoading(loading);
        mSubscriptions.add(apiService.getSpecials(token, page)
                .compose(new ResponseTransformer())
                .subscribe(new SpecialsOrderListSubscriber(this, getView(), loading)));
    }

}
