/*
 * Drives pay confirmation in two steps. loadPayDetail calls payOrder and shows the PayBean through
 * PayConfirmBeanSubscriber. confirmPay calls payCallback, and on success PaySuccessSubscriber
 * opens the success screen and finishes the current one. Both methods show a modal loading first
 * and use the API fetched on attach.
 */
package com.fendatix.changan.longrent.presenter;

import com.fendatix.changan.api.RentOrderApi;
import com.fendatix.changan.longrent.LongRentPayResultView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.HashMap;

public class PayConfirmPresenter extends RxBasePresenter<LongRentPayResultView> {
    private RentOrderApi longRentApi;

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        // Both load methods need onViewAttached to have run first, or longRentApi is still null.
        longRentApi = ManagerFactory.getFactory().getManager(RentOrderApi.class);
    }

    public void loadPayDetail(HashMap<String, Object> map) {
        getView().showModalLoading();
        mSubscriptions.add(longRentApi.payOrder(map)
                .compose(new ResponseTransformer<>())
                .subscribe(new PayConfirmBeanSubscriber(PayConfirmPresenter.this, getView())));
    }

    public void confirmPay(HashMap<String, Object> map) {
        getView().showModalLoading();
        mSubscriptions.add(longRentApi.payCallback(map)
                .compose(new ResponseTransformer<>())
                .subscribe(new PaySuccessSubscriber(PayConfirmPresenter.this, getView())));
    }

}
