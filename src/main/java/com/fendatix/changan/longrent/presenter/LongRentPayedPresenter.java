/*
 * Loads the paid detail list for a long-term rental. The view's loading state is shown,
 * RentOrderApi.getPaidDetail is called with the caller's map, and the result goes to
 * LongRentPayedSubscriber, which carries isLoadMore back to the view.
 */
package com.fendatix.changan.longrent.presenter;

import com.fendatix.changan.api.RentOrderApi;
import com.fendatix.changan.longrent.LongRentPayedView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.HashMap;

public class LongRentPayedPresenter extends RxBasePresenter<LongRentPayedView> {

    private RentOrderApi longRentApi;

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        // The API is only set on attach, so loadLongRentPayed must not run before onViewAttached,
        // or longRentApi is still null.
        longRentApi = ManagerFactory.getFactory().getManager(RentOrderApi.class);
    }
    //长租订单已支付记录明细
    public void loadLongRentPayed(boolean isLoadMore, HashMap<String, Object> map) {
        getView().showLoading(isLoadMore);
        mSubscriptions.add(longRentApi.getPaidDetail(map)
                .compose(new ResponseTransformer<>())
                .subscribe(new LongRentPayedSubscriber(LongRentPayedPresenter.this, getView(), isLoadMore)));
    }
}
